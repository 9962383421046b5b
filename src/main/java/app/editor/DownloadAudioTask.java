package app.editor;

import editor.EditorCallback;

/**
 * Seeks the session's music to position (with a MediaPlayer seek mode) once the frame of that
 * position is on screen (SwitchRunnable case 20).
 */
public final class DownloadAudioTask implements EditorCallback {
    public final Object editor;
    public final long position;
    public final int mode;

    public DownloadAudioTask(Object editor, long position, int mode) {
        this.editor = editor;
        this.position = position;
        this.mode = mode;
    }
}
