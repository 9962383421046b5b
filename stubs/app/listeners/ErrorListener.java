// Stand-in for a media player error listener.
package app.listeners;

public interface ErrorListener {
    void onError(int what, int extra);
}
