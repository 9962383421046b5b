// Stand-in for the component framework's deferred provider: EMPTY until provided once, with a pending handler.
package components;

import providers.Provider;

public class DeferredProvider {
    public static final Object EMPTY = new Object();
    public Object delegate = EMPTY;
    /** The handler waiting for the provider; a no-op one until a real one is set. */
    public Handler handler = provider -> { };

    /** Takes the provider once it is given. */
    public interface Handler {
        void handle(Provider provider);
    }
}
