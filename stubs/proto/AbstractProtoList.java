// Stand-in for the proto runtime's repeated field list: mutable or frozen.
package proto;

import java.util.ArrayList;
import java.util.Collection;

public class AbstractProtoList extends ArrayList<Object> {
    private final boolean mutable;

    public AbstractProtoList(Collection<?> elements, boolean mutable) {
        super(elements);
        this.mutable = mutable;
    }

    public boolean isMutable() {
        return mutable;
    }
}
