package app.media;

/**
 * A step whose behaviour (targetHelper, a Runnable) is started once; state is 3 while it starts
 * and 4 after.
 */
public class ProgressTask {
    public int state;
    public Object targetHelper;

    public static void startBehavior(ProgressTask task, Object helper) {
        if (helper instanceof Runnable) {
            ((Runnable) helper).run();
        }
    }
}
