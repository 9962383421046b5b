// Stand-in for the SDK's batch list message; starts with the immutable empty list.
package events;

import java.util.Collections;
import java.util.List;

import proto.AbstractProtoList;

public class BatchListBuilder {
    public List batches = new AbstractProtoList(Collections.emptyList(), false);
}
