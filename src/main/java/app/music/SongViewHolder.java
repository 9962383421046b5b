/*
 * Holds one song row's checkbox and title view. SongListAdapter fills both fields right after
 * creating the holder.
 */
package app.music;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SongViewHolder extends RecyclerView.ViewHolder {
    public CheckBox checkBox;
    public TextView titleView;

    public SongViewHolder(View view) {
        super(view);
    }
}
