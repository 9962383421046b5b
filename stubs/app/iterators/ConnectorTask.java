// Stand-in for the analytics SDK's service request task: with no service to reach it only logs the request.
package app.iterators;

public class ConnectorTask implements Runnable {
    private final ServiceClient client;
    private final int kind;

    public ConnectorTask(ServiceClient client, RequestData request, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((AppConfig) client.host).logger.debug.log(kind, "No measurement service for request, kind");
    }
}
