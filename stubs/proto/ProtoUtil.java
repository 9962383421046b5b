// Stand-in for the proto runtime's list helper.
package proto;

import java.util.List;

public class ProtoUtil {
    public static List mutableCopy(List list) {
        return new AbstractProtoList(list, true);
    }
}
