package editor;

import android.graphics.BitmapFactory;

import app.data.ItemGroup;
import constants.AppConstants;
import media.BitmapResource;

import java.util.LinkedList;
import java.util.List;

/**
 * A slideshow: the chosen photos as segments (tasks, BitmapResources with their durations), the
 * transition between segments and the colour filter. base is the project the transitions are
 * applied to (itself for a project made from photos).
 */
public class EditorProject {
    public static final int TRANSITION_MS = 500;
    public final LinkedList<BitmapResource> tasks = new LinkedList<>();
    public EditorProject base = this;
    // MovieTransferView: 0 cross-fade, 1 slide left, 2 zoom in.
    public int transition;
    public int filter;

    // photos: ItemGroups (with their file path), paths or Files.
    public EditorProject(List photos) {
        transition = AppConstants.transferId;
        for (Object photo : photos) {
            BitmapResource segment = new BitmapResource();
            String path = photo instanceof ItemGroup ? ((ItemGroup) photo).path : String.valueOf(photo);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inSampleSize = 1;
            BitmapFactory.decodeFile(path, options);
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1280) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            segment.bitmap = BitmapFactory.decodeFile(path, options);
            if (segment.bitmap != null) {
                segment.bounds.set(0, 0, segment.bitmap.getWidth(), segment.bitmap.getHeight());
            }
            add(segment);
        }
    }

    // A copy of from with another transition and the current level's durations. Its segments
    // share the bitmaps but not the textures, so it can be drawn in another GL context.
    public EditorProject(EditorProject from, int transition) {
        this.base = from.base;
        this.transition = transition;
        this.filter = from.filter;
        for (BitmapResource source : from.tasks) {
            BitmapResource segment = new BitmapResource();
            segment.bitmap = source.bitmap;
            segment.bounds.set(source.bounds);
            segment.scale = source.scale;
            add(segment);
        }
    }

    private void add(BitmapResource segment) {
        // Level 0..6 of the editor's bar: each photo stays level + 1 seconds.
        segment.duration = (AppConstants.selectedLevel + 1) * 1000;
        tasks.add(segment);
    }

    public int getDuration() {
        int total = 0;
        for (BitmapResource segment : tasks) {
            total += segment.duration;
        }
        return total;
    }

    // The filter belongs to the base too, so a transition applied later keeps it.
    public void setFilter(int filter) {
        this.filter = filter;
        base.filter = filter;
    }
}
