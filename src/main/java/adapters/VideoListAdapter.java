/*
 * Lists video files as plain text rows that show File.getName(). A tap opens ActivityVideoPreview
 * with the absolute path in the "Video_Path" extra. Rows are TextViews built in code rather than
 * from a layout resource. videos must hold File objects, because the cast in onBindViewHolder
 * fails on anything else.
 */
package adapters;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityMyVideo;
import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityVideoPreview;

import java.io.File;
import java.util.ArrayList;

/**
 * One row per saved video, showing its file name; a tap plays it in ActivityVideoPreview.
 */
public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ActivityMyVideo activity;
    public final ArrayList videos;

    public VideoListAdapter(ActivityMyVideo activity, ArrayList videos) {
        this.activity = activity;
        this.videos = videos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Padding is in pixels and the text size is in sp.
        view.setPadding(32, 32, 32, 32);
        view.setTextSize(16);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed to create
        // one.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        File file = (File) videos.get(position);
        ((TextView) holder.itemView).setText(file.getName());
        holder.itemView.setOnClickListener(v -> activity.startActivity(
                new Intent(activity, ActivityVideoPreview.class).putExtra("Video_Path", file.getAbsolutePath())));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
}
