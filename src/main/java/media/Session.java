package media;

/**
 * A media session that is active until stopped.
 */
public class Session {
    public final SessionController controller = new SessionController();
    public boolean active = true;

    public void stop() {
        active = false;
    }
}
