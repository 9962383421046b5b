package media;

/**
 * Routes a media session's events to listener.
 */
public class SessionController {
    public Object listener;
}
