// Stand-in for the remote config SDK's fetch continuation: a successful fetch resumes the refresh and returns its result, a failed one null.
package app.ui;

import app.audio.SeekController;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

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
