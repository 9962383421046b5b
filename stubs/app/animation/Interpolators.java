// Stand-in for the app-set-id SDK's API client key.
package app.animation;

public class Interpolators {
    final int key;

    public Interpolators(int key) {
        this.key = key;
    }
}
