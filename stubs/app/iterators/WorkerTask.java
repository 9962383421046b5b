// Stand-in for the analytics SDK's trigger registration task: no measurement service here, so it only logs.
package app.iterators;

public class WorkerTask implements Runnable {
    public Object target;

    public WorkerTask(int kind) {
    }

    @Override
    public void run() {
        ((AppConfig) ((EventRecorder) target).host).logger.debug.log("No measurement service to register triggers with");
    }
}
