package app.music;

import android.view.View;

import com.ralletra.birthday.videomaker.birthdaysong.AddMusic.MusicListActivity;

/**
 * Checking a row selects its song (only one row stays checked) and loads it into the trimmer.
 */
public final class CheckBoxClickListener implements View.OnClickListener {
    private final SongListAdapter adapter;
    private final int position;

    public CheckBoxClickListener(SongListAdapter adapter, int position, int type) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        boolean changed = position != adapter.selectedPosition;
        adapter.checkedStates.clear();
        adapter.checkedStates.put(position, true);
        adapter.selectedPosition = position;
        // Rebinding also re-checks the box when the selected row itself was clicked.
        adapter.notifyDataSetChanged();
        if (changed) {
            MusicListActivity activity = adapter.activity;
            activity.selectedSong = adapter.songs.get(position);
            activity.selectedPath = activity.selectedSong.path;
            MusicListActivity.onSongListReady(activity);
        }
    }
}
