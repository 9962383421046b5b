package com.ralletra.birthday.videomaker.birthdaysong.AppUI;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.SaveImageClickListener;

import com.ralletra.birthday.videomaker.birthdaysong.R;

import constants.AppConstants;

import java.io.File;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * Shows the photo of the "imagePath" extra in a GPUImageView. Save stores it as a new image whose
 * uri becomes AppConstants.resultUri, so the selected-photos grid swaps it in; close leaves.
 */
public class ActivityPicEditor extends AppCompatActivity {
    public String imageName;
    public GPUImageView gpuImageView;
    public Bitmap savedBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_editor);
        gpuImageView = findViewById(R.id.gpuImage);
        String path = getIntent().getStringExtra("imagePath");
        if (path != null) {
            gpuImageView.setImage(new File(path));
        }
        findViewById(R.id.btnSave).setOnClickListener(new SaveImageClickListener(this, 0));
        findViewById(R.id.btnClose).setOnClickListener(new SaveImageClickListener(this, 1));
    }

    /** The saved image's uri, from SaveImageTask through TaggedDelegate kind 10. */
    public void onUri(Uri uri) {
        AppConstants.resultUri = uri;
        finish();
    }
}
