/*
 * Reads the file paths of the device's images from MediaStore, newest first, and shows them in two
 * RecyclerViews built from one adapter class. These are a three-column grid of device images and a
 * horizontal strip of the shared selection list. Taps change that list and update the count label,
 * both held in static fields. Thumbnails are decoded on a two-thread pool and shown only if the
 * cell still holds the same path.
 */
package com.ralletra.birthday.videomaker.birthdaysong.AppUI;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.ItemGroup;
import app.ui.ImageSelectionClickListener;
import app.ui.PickerClickListener;

import com.ralletra.birthday.videomaker.birthdaysong.R;

import constants.AppConstants;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Photo picker: the device's images in a grid; a tap adds one to the selection strip (a tap there
 * removes it), up to AppConstants.maxPhotos. Done needs at least 3 photos. The selection is
 * AppConstants.selectedPhotos.
 */
public class ActivityImageSelection extends AppCompatActivity {
    /**
     * The same list object as AppConstants.selectedPhotos, so every change here is the app-wide
     * selection.
     */
    public static ArrayList selectedImages = AppConstants.selectedPhotos;
    public static TextView selectedCountText;
    public static RecyclerView.Adapter selectedImagesAdapter;
    public static RecyclerView.Adapter imagesAdapter;
    public static Context context;
    /**
     * True when the intent asks for a result; back then leaves without asking.
     */
    public boolean returnResult;
    /**
     * Shared by all instances: at most two thumbnails decode at once.
     */
    private static final ExecutorService loader = Executors.newFixedThreadPool(2);
    private final ArrayList<String> devicePaths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_selection);
        context = this;
        returnResult = getIntent().getBooleanExtra("returnResult", false);
        // try-with-resources closes the cursor; the DATA column holds file paths, and rows without
        // one are skipped.
        try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                if (c.getString(0) != null) {
                    devicePaths.add(c.getString(0));
                }
            }
        }
        selectedCountText = findViewById(R.id.selectedCount);
        // The count shows any selection kept from earlier visits.
        selectedCountText.setText(String.valueOf(selectedImages.size()));
        RecyclerView grid = findViewById(R.id.imageGrid);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        grid.setAdapter(imagesAdapter = new ImageAdapter(false));
        RecyclerView strip = findViewById(R.id.selectedList);
        strip.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        strip.setAdapter(selectedImagesAdapter = new ImageAdapter(true));
        findViewById(R.id.btnDone).setOnClickListener(new ImageSelectionClickListener(this, 0));
        findViewById(R.id.btnBack).setOnClickListener(new ImageSelectionClickListener(this, 1));
        findViewById(R.id.btnReset).setOnClickListener(new ImageSelectionClickListener(this, 2));
    }

    /** With photos chosen, back asks first; yes drops the selection and returns to the menu. */
    @Override
    public void onBackPressed() {
        // Leaves without a dialog when returning a result or when nothing is selected.
        if (returnResult || selectedImages.isEmpty()) {
            super.onBackPressed();
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(this).setMessage("Discard the selected photos?")
                .setPositiveButton("Yes", null).setNegativeButton("No", null).show();
        // getButton returns the button only after show(), so the listener is replaced afterwards.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new PickerClickListener(this, dialog, 1));
    }

    /** Shows a scaled-down copy of the image file, decoded off the main thread. */
    public static void loadThumb(ImageView view, String path) {
        // The old image is cleared and the path stored as the tag, so a recycled cell shows
        // nothing stale while decoding.
        view.setImageDrawable(null);
        view.setTag(path);
        loader.execute(() -> {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            // A bounds-only decode fills outWidth and outHeight without loading pixels.
            BitmapFactory.decodeFile(path, o);
            // 4000x3000 gives 4000/256 = 15; images under 512 pixels, or failed reads (-1), give
            // 1.
            o.inSampleSize = Math.max(1, Math.max(o.outWidth, o.outHeight) / 256);
            o.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, o);
            view.post(() -> {
                // A cell rebound to another path before the decode finished ignores this bitmap.
                if (path.equals(view.getTag())) {
                    view.setImageBitmap(bitmap);
                }
            });
        });
    }

    /** A list cell for loadThumb: a centre-cropped image of the given size and padding. */
    public static RecyclerView.ViewHolder thumbCell(ViewGroup parent, int width, int height, int padding) {
        ImageView view = new ImageView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setPadding(padding, padding, padding, padding);
        // An anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    private class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final boolean selection;

        ImageAdapter(boolean selection) {
            this.selection = selection;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Square cells a third of the screen width in the grid, a fifth in the strip.
            int size = getResources().getDisplayMetrics().widthPixels / (selection ? 5 : 3);
            return thumbCell(parent, size, size, 3);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            loadThumb((ImageView) holder.itemView, selection ? ((ItemGroup) selectedImages.get(position)).path : devicePaths.get(position));
            holder.itemView.setOnClickListener(v -> {
                // The position is read at click time, not bind time; -1 means the cell is no
                // longer bound, and the tap is ignored.
                int at = holder.getAdapterPosition();
                if (at < 0) {
                    return;
                }
                if (selection) {
                    selectedImages.remove(at);
                } else if (selectedImages.size() >= AppConstants.maxPhotos) {
                    Toast.makeText(context, "select at most " + AppConstants.maxPhotos + " images", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    ItemGroup item = new ItemGroup();
                    item.path = devicePaths.get(at);
                    selectedImages.add(item);
                }
                selectedCountText.setText(String.valueOf(selectedImages.size()));
                // Only the strip is refreshed; the grid's device paths do not change.
                selectedImagesAdapter.notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return selection ? selectedImages.size() : devicePaths.size();
        }
    }
}
