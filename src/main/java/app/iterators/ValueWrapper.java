/*
 * Holds one value, either a non-null runtime context or a flow state, with a time field that both
 * constructors leave at 0.
 */
package app.iterators;

import app.flow.FlowState;
import app.runtime.RuntimeContext;

import com.google.android.gms.common.internal.Preconditions;

public final class ValueWrapper {
    public final Object value;
    public long time;

    public ValueWrapper(RuntimeContext runtime) {
        Preconditions.checkNotNull(runtime);
        this.value = runtime;
    }

    public ValueWrapper(FlowState state) {
        this.time = 0L;
        this.value = state;
    }
}
