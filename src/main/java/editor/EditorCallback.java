package editor;

/**
 * Work the renderer hands to the main thread once the next frame is drawn (GLRenderer.pendingCallback).
 */
public interface EditorCallback {
}
