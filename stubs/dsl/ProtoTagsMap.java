// Stand-in for the SDK's proto DSL string tags wrapper.
package dsl;

import java.util.Map;

public class ProtoTagsMap {
    public final Map tags;

    public ProtoTagsMap(Map tags) {
        this.tags = tags;
    }
}
