// Stand-in for the component framework's factory: builds a component from its container.
package components;

import app.iterators.ComponentContainer;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
