// Stand-in for the SDK's ad-load listener holder: keeps the value it was made with.
package app.values;

import adcommon.LoadListener;

public class ValueHolder implements LoadListener {
    public final int value;

    public ValueHolder(int value) {
        this.value = value;
    }
}
