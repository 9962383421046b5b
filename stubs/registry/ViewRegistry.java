// Stand-in for the measurement SDK's registry of tracked ad views; none are registered here.
package registry;

import java.util.ArrayList;
import java.util.Collection;

public class ViewRegistry {
    public static final ViewRegistry instance = new ViewRegistry();
    public final Collection entries = new ArrayList();
}
