/*
 * Plain ViewHolder that wraps the filter row FilterAdapter inflates.
 */
package app.ui.filter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FilterViewHolder extends RecyclerView.ViewHolder {

    public FilterViewHolder(View itemView) {
        super(itemView);
    }
}
