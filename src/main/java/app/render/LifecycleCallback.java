package app.render;

/**
 * Marks an object that follows a renderer's lifecycle.
 */
public interface LifecycleCallback {
}
