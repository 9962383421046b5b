// Stand-in for the image loader's lifecycle interface.
package app.lifecycle;

public interface LifecycleSource {
    void addListener(StartListener listener);

    void removeListener(StartListener listener);
}
