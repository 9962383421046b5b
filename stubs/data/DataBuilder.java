// Stand-in for the SDK's key-value data builder.
package data;

import java.util.HashMap;
import java.util.Map;

public class DataBuilder {
    public final Map values = new HashMap();
}
