/*
 * Binds ItemGroup entries, read through their path field, to thumbnail cells that
 * ActivityImageSelection helpers build and fill. A tap writes the row's position into the static
 * ActivityShowSelectedPhotos.selectedIndex and then starts ActivityPicEditor with the path in the
 * "imagePath" extra. activity and photos have no constructor, so they must be set before the
 * RecyclerView binds any row.
 */
package adapters;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.ItemGroup;

import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityImageSelection;
import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityPicEditor;
import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityShowSelectedPhotos;

import java.util.ArrayList;

/**
 * Grid of the chosen photos (ItemGroup.path is the file path). A tap opens the photo editor on
 * that photo and remembers its index, so the saved image can replace it.
 */
public class PhotoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ActivityShowSelectedPhotos activity;
    public ArrayList photos;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Cells are half the screen width tall and as wide as the parent, e.g. 540 px tall on a
        // 1080 px wide screen.
        int size = parent.getResources().getDisplayMetrics().widthPixels / 2;
        return ActivityImageSelection.thumbCell(parent, ViewGroup.LayoutParams.MATCH_PARENT, size, 4);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String path = ((ItemGroup) photos.get(position)).path;
        ActivityImageSelection.loadThumb((ImageView) holder.itemView, path);
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the tap happens rather than when the row is bound, so it
            // follows rows that have since moved.
            ActivityShowSelectedPhotos.selectedIndex = holder.getAdapterPosition();
            activity.startActivity(new Intent(activity, ActivityPicEditor.class).putExtra("imagePath", path));
        });
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }
}
