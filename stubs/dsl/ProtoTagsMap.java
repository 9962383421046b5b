// Stand-in for the SDK's proto DSL string tags wrapper.
package dsl;

import java.util.Map;

public class ProtoTagsMap {
    public ProtoTagsMap(Map tags) {
    }
}
