package app.editor;

import editor.EditorCallback;

/**
 * Seeks the music of editor (an EditorTask) to position with a MediaPlayer seek mode once the
 * frame of that position is on screen (SwitchRunnable case 20).
 */
public final class DownloadAudioTask implements EditorCallback {
    public Object editor;
    public long position;
    public int mode;
}
