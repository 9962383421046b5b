// Stand-in for the SDK's ad-load listener holder.
package app.values;

import adcommon.LoadListener;

public class ValueHolder implements LoadListener {
    public ValueHolder(int value) {
    }
}
