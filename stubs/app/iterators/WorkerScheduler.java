// Stand-in for the analytics SDK's worker: the first thread that checks in becomes the worker, others are refused.
package app.iterators;

public class WorkerScheduler {
    private Thread worker;

    public synchronized void checkOnWorkerThread() {
        if (worker == null) {
            worker = Thread.currentThread();
        } else if (worker != Thread.currentThread()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void checkThread() {
        checkOnWorkerThread();
    }
}
