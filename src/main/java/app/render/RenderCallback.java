package app.render;

/**
 * Marks an object that takes part in rendering.
 */
public interface RenderCallback {
}
