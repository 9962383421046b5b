// Stand-in for the SDK's proto DSL batch list wrapper.
package dsl;

import java.util.List;

public class ProtoBatch {
    public final List batches;

    public ProtoBatch(List batches) {
        this.batches = batches;
    }
}
