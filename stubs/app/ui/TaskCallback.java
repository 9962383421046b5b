// Stand-in for the remote config SDK's fetch continuation: resumes the refresh after a fetch.
package app.ui;

import app.audio.SeekController;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Runs after a fetch finished, whether it failed or not: a successful fetch resumes the controller.
 * Returns the fetch result, or null when it failed.
 */
public final class TaskCallback implements Continuation {
    public final SeekController controller;
    public final Task task;

    public TaskCallback(SeekController controller, int kind, Task task) {
        this.controller = controller;
        this.task = task;
    }

    @Override
    public Object then(Task ignored) {
        if (!task.isSuccessful()) {
            return null;
        }
        controller.resume();
        return task.getResult();
    }
}
