// Stand-in for a tasks value callback.
package app.tasks;

public interface TaskHandler {
    void onValue(Object value);
}
