package editor;

/**
 * The frame clock of an EditorSession. callback is the renderer that gets the frame times; it is
 * set to null when that renderer is released.
 */
public final class SessionOwner implements Runnable {
    public Object callback;
    final EditorSession session;

    SessionOwner(EditorSession session) {
        this.session = session;
    }

    @Override
    public void run() {
        session.tick();
    }
}
