// Stand-in for the SDK's proto DSL batch list wrapper.
package dsl;

import java.util.List;

public class ProtoBatch {
    public ProtoBatch(List batches) {
    }
}
