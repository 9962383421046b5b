// Stand-in for the Play services client base: hands out the bound service once one is bound.
package app.client;

public class BaseClient {
    protected Object service;

    public Object getService() {
        if (service == null) {
            throw new IllegalStateException("Not connected");
        }
        return service;
    }
}
