// Stand-in for the component framework's container: components by qualified type.
package app.iterators;

import components.Qualified;

public interface ComponentContainer {
    Object get(Qualified type);
}
