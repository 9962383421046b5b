/*
 * Pairs a row title with the sourceId that a tap stores as the chosen transfer.
 */
package app.ui.filter;

public final class TransferItem {
    public final String title;
    public final int sourceId;

    public TransferItem(String title, int sourceId) {
        this.title = title;
        this.sourceId = sourceId;
    }

}
