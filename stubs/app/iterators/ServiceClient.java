// Stand-in for the analytics SDK's measurement service client: the service is local, so requests run as they are queued.
package app.iterators;

public class ServiceClient extends ServiceComponent {
    public ServiceClient(AppConfig config) {
        super(config);
    }

    public void checkInitialized() {
        checkRegistered(((AppConfig) host).serviceClient());
    }

    public boolean isRemote() {
        return false;
    }

    public MeasurementUtils utils() {
        return ((AppConfig) host).utils;
    }

    public RequestData buildRequest(boolean background) {
        return new RequestData();
    }

    public void enqueue(Runnable request) {
        request.run();
    }
}
