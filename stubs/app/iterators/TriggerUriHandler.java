// Stand-in for the analytics SDK's trigger URI registrar: no measurement service here, so registering just settles the pending flag.
package app.iterators;

public class TriggerUriHandler {
    public boolean registrationPending;

    public void registerTriggerUris() {
        registrationPending = false;
    }
}
