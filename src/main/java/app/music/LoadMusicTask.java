/*
 * Scans the media store for audio on a background thread, sorted by title, and keeps only entries
 * whose file path ends in ".mp3". A progress dialog is shown before the scan. The results go into
 * the activity's songs list, with the first song becoming the selection. Afterwards the task
 * either builds the song list view or shows a toast when nothing was found. The value "record" in
 * selectedPath marks an empty result, and the UI step checks for it.
 */
package app.music;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralletra.birthday.videomaker.birthdaysong.AddMusic.MusicListActivity;

import java.util.ArrayList;
import java.util.Objects;

public final class LoadMusicTask extends AsyncTask<Void, Void, Void> {
    /**
     * Created in onPreExecute and dismissed in onPostExecute; it is null before the task starts.
     */
    public ProgressDialog progressDialog;

    public final MusicListActivity activity;

    public LoadMusicTask(MusicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Void doInBackground(Void[] params) {
        MusicListActivity activity = this.activity;
        ArrayList list = new ArrayList<>();
        Objects.toString(Environment.getExternalStorageDirectory());
        Cursor cursor = activity.getContentResolver()
                .query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id", "title", "_data", "_display_name", "duration"}, null, null, "title ASC");
        int idColumn = cursor.getColumnIndex("_id");
        int titleColumn = cursor.getColumnIndex("title");
        int displayNameColumn = cursor.getColumnIndex("_display_name");
        int dataColumn = cursor.getColumnIndex("_data");
        int durationColumn = cursor.getColumnIndex("duration");
        while (cursor.moveToNext()) {
            String path = cursor.getString(dataColumn);
            boolean isMp3 = false;
            // Null or empty paths are skipped. The suffix check is case-sensitive, so a file
            // ending in ".MP3" is left out.
            if (!TextUtils.isEmpty(path)) {
                isMp3 = path.endsWith(".mp3");
            }
            if (isMp3) {
                SongInfo info = new SongInfo();
                cursor.getLong(idColumn);
                cursor.getString(titleColumn);
                info.path = path;
                cursor.getLong(durationColumn);
                info.displayName = cursor.getString(displayNameColumn);
                list.add(info);
            }
        }
        cursor.close();
        activity.songs = list;
        if (list.size() > 0) {
            // The first entry has the lowest title in title ASC order. It becomes both
            // selectedSong and the source of selectedPath.
            activity.selectedPath = (activity.selectedSong = (SongInfo) activity.songs.get(0)).path;
        } else {
            // Every kept path ends in ".mp3", so "record" can only appear here and reliably means
            // that no songs were found.
            activity.selectedPath = "record";
        }
        return null;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        this.progressDialog = new ProgressDialog(this.activity);
        this.progressDialog.setTitle("Please wait");
        this.progressDialog.setMessage("Loading music...");
        this.progressDialog.show();
    }

    @Override
    public final void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        this.progressDialog.dismiss();
        // When selectedPath is "record" the list view is not set up. The toast then always shows,
        // because "record" is set only when the list is empty.
        if (!this.activity.selectedPath.equals("record")) {
            MusicListActivity activity = this.activity;
            activity.adapter = new SongListAdapter(activity, activity.songs);
            activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext()));
            activity.recyclerView.setItemAnimator(new DefaultItemAnimator());
            activity.recyclerView.setAdapter(activity.adapter);
            MusicListActivity.onSongListReady(this.activity);
            this.activity.supportInvalidateOptionsMenu();
        } else if (this.activity.songs.size() == 0) {
            Toast.makeText(this.activity.getApplicationContext(), "No Music found in device\nPlease add music in sdCard", Toast.LENGTH_LONG).show();
        }
    }
}
