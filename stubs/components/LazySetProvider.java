// Stand-in for the component framework's lazy set provider: providers queue until the set is built.
package components;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class LazySetProvider {
    public Set values;
    public final List pendingProviders = new ArrayList();
}
