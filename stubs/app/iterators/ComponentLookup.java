// Stand-in for the component framework's lookup handed to a component factory.
package app.iterators;

public interface ComponentLookup {
}
