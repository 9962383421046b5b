/*
 * Plain ViewHolder wrapping a transfer row inflated by TransferAdapter.
 */
package app.ui.filter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TransferViewHolder extends RecyclerView.ViewHolder {
    public TransferViewHolder(View itemView) {
        super(itemView);
    }
}
