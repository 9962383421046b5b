// Stand-in for the analytics SDK's component base: keeps the configuration that hosts the component.
package app.iterators;

public abstract class ConfigHolder {
    public final Object host;

    public ConfigHolder(AppConfig host) {
        this.host = host;
    }

    public abstract void checkOnWorkerThread();

    public void checkThread() {
        checkOnWorkerThread();
    }

    /** Refuses a component that its configuration does not hold. */
    void checkRegistered(Object registered) {
        if (registered != this) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
