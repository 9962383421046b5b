/*
 * Lists the .mp4 files in AppConstants.videoDirectory each time the screen resumes, shows them
 * through a VideoListAdapter in a vertical RecyclerView, and shows emptyView instead when none are
 * found. The back view is wired to ActivityClickListener with code 3.
 */
package com.ralletra.birthday.videomaker.birthdaysong.AppUI;

import app.ui.ActivityClickListener;

import constants.AppConstants;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralletra.birthday.videomaker.birthdaysong.R;

import java.io.File;
import java.util.ArrayList;

import adapters.VideoListAdapter;

public class ActivityMyVideo extends AppCompatActivity {
    public ActivityMyVideo myVideoActivity;
    public static RelativeLayout emptyView;
    public ArrayList videoFiles;
    public RecyclerView videoList;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_video);
        myVideoActivity = this;
        videoList = findViewById(R.id.videoList);
        emptyView = findViewById(R.id.emptyView);
        videoList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        findViewById(R.id.imgBack).setOnClickListener(new ActivityClickListener(this, 3));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The list is rebuilt on every resume, so videos saved or deleted while this screen was
        // hidden show up on return.
        videoFiles = new ArrayList();
        // A missing directory is created and the list stays empty, so emptyView is shown.
        if (!AppConstants.videoDirectory.exists()) {
            AppConstants.videoDirectory.mkdir();
        } else {
            Log.d("jjjjj", "Constance.FileDirectory : " + AppConstants.videoDirectory);
            File[] listFiles = AppConstants.videoDirectory.listFiles();
            // listFiles returns null when the path is not a readable directory. In that case a
            // toast appears, and because the list is empty, emptyView appears as well.
            if (listFiles != null) {
                for (File file : listFiles) {
                    if (file.getName().endsWith(".mp4")) {
                        videoFiles.add(file);
                    }
                }
                for (int i = 0; i < videoFiles.size(); i++) {
                    if (((File) videoFiles.get(i)).isDirectory()) {
                        videoFiles.remove(i);
                    }
                }
                // A new adapter is set each time with the freshly built list.
                VideoListAdapter videoListAdapter = new VideoListAdapter(myVideoActivity, videoFiles);
                videoList.setAdapter(videoListAdapter);
                videoListAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(myVideoActivity, "Data Not Found", Toast.LENGTH_LONG).show();
            }
        }
        if (videoFiles.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }
}
