// Stand-in for the components runtime's factory interface.
package app.components;

import app.iterators.ComponentLookup;

public interface ComponentCreator {
    Object createComponent(ComponentLookup lookup);
}
