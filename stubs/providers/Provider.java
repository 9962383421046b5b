// Stand-in for the component framework's provider.
package providers;

public interface Provider {
    Object get();
}
