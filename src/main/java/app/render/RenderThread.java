package app.render;

/**
 * A view's GL thread: dirty asks it for one frame, exited tells that it has ended.
 */
public class RenderThread extends Thread {
    public boolean dirty;
    public boolean exited;
}
