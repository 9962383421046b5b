/*
 * Holds one filter choice's icon resource, label and index; the constructor takes index before
 * label.
 */
package app.ui.filter;

public final class FilterItem {
    public final int iconRes;
    public final String label;
    public final int index;

    public FilterItem(int iconRes, int index, String label) {
        this.iconRes = iconRes;
        this.label = label;
        this.index = index;
    }

}
