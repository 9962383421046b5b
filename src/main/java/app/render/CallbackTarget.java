package app.render;

/**
 * Marks an object that callbacks are delivered to.
 */
public interface CallbackTarget {
}
