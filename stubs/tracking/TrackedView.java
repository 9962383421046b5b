// Stand-in for the measurement SDK's tracked ad view: a reference to the view.
package tracking;

import java.lang.ref.Reference;

public class TrackedView {
    public Reference viewReference;
}
