/*
 * Handles a click on one filter cell. It stores the cell's position as the filter view's selection
 * and passes the item's filter index to the editor activity when one is registered. It then
 * rebinds every cell of the adapter so the tick is drawn on the new selection.
 */
package app.ui.filter;

import android.view.View;

import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityVideoEditor;

/**
 * Selects a filter: moves the tick and applies the filter to the open editor's movie.
 */
public final class FilterClickListener implements View.OnClickListener {
    public final FilterAdapter adapter;
    public final int position;
    public final FilterItem item;

    public FilterClickListener(FilterAdapter adapter, int position, FilterItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The selection is written before notifyDataSetChanged so the rebind shows the tick on
        // this cell. The filter call is skipped while no editor activity is held in the static
        // context.
        adapter.filterView.selectedPosition = position;
        if (ActivityVideoEditor.context != null) {
            ActivityVideoEditor.context.applyFilter(item.index);
        }
        adapter.notifyDataSetChanged();
    }
}
