// Stand-in for the analytics SDK's per-app record: a lazily made instance id and the last consent string seen.
package app.iterators;

import java.util.UUID;

public class AppRecord {
    String consent;
    private String instanceId;

    public synchronized String getInstanceId() {
        if (instanceId == null) {
            instanceId = UUID.randomUUID().toString().replace("-", "");
        }
        return instanceId;
    }
}
