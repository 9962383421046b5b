// Stand-in for an ad SDK holder of a web view pending destruction.
package app.pending;

public class PendingHolder {
    public Object pendingValue;
}
