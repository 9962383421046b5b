// Stand-in for the installations client that remote config fetches with: there is no server, so both tasks fail.
package app.fetch;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class TaskSource {
    public Task getFirstTask() {
        return Tasks.forException(new IOException("No installation id: no server"));
    }

    public Task getSecondTask() {
        return Tasks.forException(new IOException("No installation token: no server"));
    }
}
