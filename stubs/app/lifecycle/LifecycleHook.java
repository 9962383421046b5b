// Stand-in for the image loader's size-multiplier hook.
package app.lifecycle;

public interface LifecycleHook {
    void setMultiplier(float multiplier);
}
