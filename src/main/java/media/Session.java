package media;

/**
 * A media session (the app makes none): ObjectWrapper stops it and clears its listener.
 */
public class Session {
    public final SessionController controller = new SessionController();

    public void stop() {
    }
}
