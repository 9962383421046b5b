/*
 * Shows the photos in AppConstants.selectedPhotos in a two-column grid. When an edited image comes
 * back through AppConstants.resultUri, it writes that image's file path into the item at
 * selectedIndex. The adapter, this instance and selectedIndex are static so other classes can
 * reach them. The back and done views use ShowPhotosClickListener with codes 0 and 1.
 */
package com.ralletra.birthday.videomaker.birthdaysong.AppUI;

import app.data.ItemGroup;

import app.ui.ShowPhotosClickListener;

import constants.AppConstants;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralletra.birthday.videomaker.birthdaysong.R;

import java.util.ArrayList;

import adapters.PhotoListAdapter;

public class ActivityShowSelectedPhotos extends AppCompatActivity {

    public static PhotoListAdapter photoAdapter;
    public static ArrayList selectedPhotos = new ArrayList();
    public static ActivityShowSelectedPhotos instance;
    public static int selectedIndex;

    public boolean checkForEditResult;
    public ImageView backButton;
    public TextView doneButton;
    public RecyclerView photoList;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_show_selected_photos);
        instance = this;
        photoList = findViewById(R.id.listPhotos);
        doneButton = findViewById(R.id.txtDone);
        backButton = findViewById(R.id.ivBack);
        photoList.setHasFixedSize(true);
        photoList.setLayoutManager(new GridLayoutManager(this, 2));
        // From here on, selectedPhotos is the same list object as AppConstants.selectedPhotos, so
        // changes made through either are seen by both.
        selectedPhotos = AppConstants.selectedPhotos;
        // False when the starting intent has no such extra.
        checkForEditResult = getIntent().getBooleanExtra("checkForEditResult", false);
        backButton.setOnClickListener(new ShowPhotosClickListener(this, 0));
        doneButton.setOnClickListener(new ShowPhotosClickListener(this, 1));
    }


    @Override
    public final void onResume() {
        super.onResume();
        // A non-null resultUri means an edited image has come back. Its "_data" path replaces the
        // path of the item at selectedIndex. This requires selectedIndex to be within
        // selectedPhotos, the cursor to have a row, and photoAdapter to be set by an earlier
        // resume.
        if (AppConstants.resultUri != null) {
            Cursor managedQuery = managedQuery(AppConstants.resultUri, new String[]{"_data"}, null, null, null);
            startManagingCursor(managedQuery);
            int columnIndexOrThrow = managedQuery.getColumnIndexOrThrow("_data");
            managedQuery.moveToFirst();
            ((ItemGroup) selectedPhotos.get(selectedIndex)).path = managedQuery.getString(columnIndexOrThrow);
            photoAdapter.notifyItemChanged(selectedIndex);
            // Cleared so the same result is not applied again on the next resume.
            AppConstants.resultUri = null;
        }
        // A new adapter over the shared list is built on every resume and replaces the one
        // notified above, so the grid always shows the current paths.
        PhotoListAdapter photoListAdapter = new PhotoListAdapter();
        photoListAdapter.activity = instance;
        photoListAdapter.photos = selectedPhotos;
        photoAdapter = photoListAdapter;
        photoList.setAdapter(photoListAdapter);
    }
}
