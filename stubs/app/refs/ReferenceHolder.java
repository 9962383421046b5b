// Stand-in for the image loader's weak reference to an active resource.
package app.refs;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class ReferenceHolder extends WeakReference<Object> {
    public ReferenceHolder(Object referent, ReferenceQueue<Object> queue) {
        super(referent, queue);
    }
}
