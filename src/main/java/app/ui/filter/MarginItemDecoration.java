package app.ui.filter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class MarginItemDecoration extends RecyclerView.ItemDecoration {
    public final int margin;

    public MarginItemDecoration(int i) {
        this.margin = i;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // The default offsets are zero. With margin 8, the first item gets 8 on the left and 8 on
        // the right, and every other item gets 0 and 8, so the gap between items is 8.
        super.getItemOffsets(rect, view, recyclerView, state);
        // Only the first item gets a leading margin; every item gets a trailing one
        if (recyclerView.getChildAdapterPosition(view) == 0) {
            rect.left = this.margin;
        }
        rect.right = this.margin;
    }
}
