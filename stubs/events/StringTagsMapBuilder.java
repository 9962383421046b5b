// Stand-in for the SDK's string tags message; starts with the immutable empty map.
package events;

import java.util.Collections;

public class StringTagsMapBuilder {
    public ProtoStringMap stringTags = new ProtoStringMap(Collections.emptyMap(), false);
}
