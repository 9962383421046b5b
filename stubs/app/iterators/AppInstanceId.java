// Stand-in for the analytics SDK's app instance id result.
package app.iterators;

public class AppInstanceId {
    private final Object id;

    public AppInstanceId(Object id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return String.valueOf(id);
    }
}
