// Stand-in for the image loader's lifecycle listener.
package app.lifecycle;

public interface StartListener {
    void onStart();
}
