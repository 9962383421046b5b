// Stand-in for the SDK's proto builder of batch lists: each write works on a fresh copy of the message.
package events;

import proto.ProtoUtil;

public class BatchesContainerBuilder {
    public Object instance = new BatchListBuilder();

    /** Replaces instance with a copy owning a mutable copy of the list, so earlier readers keep theirs. */
    public void copyOnWrite() {
        BatchListBuilder copy = new BatchListBuilder();
        copy.batches = ProtoUtil.mutableCopy(((BatchListBuilder) instance).batches);
        instance = copy;
    }
}
