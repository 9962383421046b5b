// Stand-in for the remote config fetch step: a failed id or token fails the fetch; there is no config server, so the fetch fails anyway.
package app.tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.concurrent.CancellationException;

import app.audio.SeekController;

public class ActionTask implements Continuation {
    private final Task first;
    private final Task second;

    public ActionTask(SeekController controller, Task first, Task second, int kind) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Object then(Task all) {
        for (Task task : new Task[]{first, second}) {
            if (!task.isSuccessful()) {
                Exception e = task.getException();
                return Tasks.forException(e != null ? e : new CancellationException());
            }
        }
        return Tasks.forException(new IOException("No config server"));
    }
}
