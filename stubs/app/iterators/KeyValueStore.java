// Stand-in for the analytics SDK's string-keyed store.
package app.iterators;

import java.util.HashMap;
import java.util.Map;

public class KeyValueStore {
    public final Map<String, Object> entries = new HashMap<>();
}
