/*
 * Binds the filter choices held by a MovieFilterView into inflated rows. Each row shows an icon
 * and a label, plus a tick on the selected row. The view owns both the item list and the selected
 * position, and each row's click goes to a listener built at bind time.
 */
package app.ui.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralletra.birthday.videomaker.birthdaysong.R;
import com.ralletra.birthday.videomaker.birthdaysong.widget.MovieFilterView;

public final class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final MovieFilterView filterView;

    public FilterAdapter(MovieFilterView filterView) {
        this.filterView = filterView;
    }

    @Override
    public int getItemCount() {
        return filterView.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passes false for attachToRoot because RecyclerView attaches the row itself.
        return new FilterViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.filter_iv_lay, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        ImageView imageView = viewHolder.itemView.findViewById(R.id.new_tool_tick);
        // Every entry of items must be a FilterItem, or this cast throws ClassCastException.
        final FilterItem filterItem = (FilterItem) filterView.items.get(i);
        ((ImageView) viewHolder.itemView.findViewById(R.id.new_tool_thumb)).setImageResource(filterItem.iconRes);
        ((TextView) viewHolder.itemView.findViewById(R.id.new_tool_txt)).setText(filterItem.label);
        // Visibility is set both ways, so a recycled row never keeps a stale tick.
        imageView.setVisibility(filterView.selectedPosition == i ? View.VISIBLE : View.GONE);
        // A new listener is set on every bind, so it captures the current position and item.
        viewHolder.itemView.setOnClickListener(new FilterClickListener(this, i, filterItem));
    }
}
