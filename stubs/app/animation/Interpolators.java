// Stand-in for the app-set-id SDK's API client key.
package app.animation;

public class Interpolators {
    public Interpolators(int key) {
    }
}
