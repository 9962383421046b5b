// Stand-in for the proto runtime's map field: put fails once the map is immutable.
package events;

import java.util.LinkedHashMap;
import java.util.Map;

public class ProtoStringMap extends LinkedHashMap<String, String> {
    private final boolean mutable;

    public ProtoStringMap(Map<String, String> entries, boolean mutable) {
        super(entries);
        this.mutable = mutable;
    }

    public boolean isMutable() {
        return mutable;
    }

    public ProtoStringMap mutableCopy() {
        return new ProtoStringMap(this, true);
    }

    @Override
    public String put(String key, String value) {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
        return super.put(key, value);
    }
}
