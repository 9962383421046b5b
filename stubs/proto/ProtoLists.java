// Stand-in for the proto runtime's addAll: frozen lists and null elements are refused.
package proto;

import java.util.List;

public class ProtoLists {
    public static void addAll(Iterable values, List list) {
        if (list instanceof AbstractProtoList && !((AbstractProtoList) list).isMutable()) {
            throw new UnsupportedOperationException();
        }
        for (Object value : values) {
            if (value == null) {
                throw new NullPointerException("Element at index " + list.size() + " is null.");
            }
            list.add(value);
        }
    }
}
