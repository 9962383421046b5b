/*
 * Binds the activity's song list to RecyclerView rows, each with a display name and a checkbox.
 * Checked state is kept per position in checkedStates rather than in the row views, so recycled
 * rows show the right state. Position 0 starts checked, matching the first song that LoadMusicTask
 * selects. Checkbox clicks go to CheckBoxClickListener, which gets this adapter and the row
 * position.
 */
package app.music;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralletra.birthday.videomaker.birthdaysong.AddMusic.MusicListActivity;
import com.ralletra.birthday.videomaker.birthdaysong.R;

import java.util.ArrayList;

public final class SongListAdapter extends RecyclerView.Adapter {
    public final SparseBooleanArray checkedStates = new SparseBooleanArray();
    public final MusicListActivity activity;
    public int selectedPosition = 0;
    public final ArrayList<SongInfo> songs;

    public SongListAdapter(MusicListActivity activity, ArrayList<SongInfo> songInfoArrayList) {
        this.activity = activity;
        this.songs = songInfoArrayList;
        this.checkedStates.put(0, true);
    }

    @Override
    public final int getItemCount() {
        return this.songs.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SongViewHolder songViewHolder = (SongViewHolder) holder;
        songViewHolder.titleView.setText(this.songs.get(position).displayName);
        // A position never put in the array reads as unchecked.
        boolean checked = this.checkedStates.get(position, false);
        songViewHolder.checkBox.setChecked(checked);
        // A new listener is set on every bind, so a recycled checkbox reports its current position
        // rather than the one it was first bound to.
        songViewHolder.checkBox.setOnClickListener(new CheckBoxClickListener(this, position, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_select_ringtone, viewGroup, false);
        SongViewHolder customViewholder = new SongViewHolder(itemView);
        customViewholder.checkBox = itemView.findViewById(R.id.checkbox);
        customViewholder.titleView = itemView.findViewById(R.id.row_song_txt);
        return customViewholder;
    }
}
