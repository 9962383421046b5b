/*
 * Serves as the main menu. On creation it resets the shared selection state in AppConstants, wires
 * four buttons to MenuClickListener with codes 0 to 3, and, when GlideAppContext.showBanner is
 * set, adds a banner MaxAdView that onDestroy later destroys. checkPermissionsAndOpen opens
 * ActivityImageSelection at once when the needed media or storage permissions are held, and
 * otherwise asks for them. The answer comes back through onRequestPermissionsResult, which opens
 * the same screen only if every permission was granted. Back needs two presses: the first sets
 * mExitPending, and the second closes every activity of the task with finishAffinity.
 */
package com.ralletra.birthday.videomaker.birthdaysong.AppUI;

import app.scar.SwitchRunnable;

import app.ui.MenuClickListener;
import app.ui.TextLayoutCompat;

import constants.AppConstants;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.ralletra.birthday.videomaker.birthdaysong.R;
import com.bumptech.glide.GlideAppContext;
import com.safedk.android.utils.Logger;

public class ActivityMenu extends AppCompatActivity {
    /**
     * Holds this activity once onCreate runs. It is the context of each ActivityImageSelection
     * intent.
     */
    public ActivityMenu menuActivity;
    /**
     * Null unless the banner was created in onCreate, which is why onDestroy checks it.
     */
    public MaxAdView adView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_menu);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.teal_700));
        menuActivity = this;
        // Each visit to the menu starts a new project: the photo lists shared through AppConstants
        // are emptied, any pending edited-image result is dropped, and the count and limits go
        // back to 0, span 2 and 5.
        AppConstants.selectedPhotos.clear();
        AppConstants.pendingItems.clear();
        AppConstants.resultUri = null;
        AppConstants.photoCount = 0;
        AppConstants.gridSpan = 2;
        AppConstants.maxPhotos = 5;

        findViewById(R.id.bt_new_video).setOnClickListener(new MenuClickListener(this, 0));
        findViewById(R.id.bt_my_video).setOnClickListener(new MenuClickListener(this, 1));
        findViewById(R.id.bt_right_menu).setOnClickListener(new MenuClickListener(this, 2));
        findViewById(R.id.shareBtn).setOnClickListener(new MenuClickListener(this, 3));

        if (GlideAppContext.showBanner) {
            RelativeLayout mAdLayout = findViewById(R.id.ad_container);
            adView = new MaxAdView(GlideAppContext.bannerId, this);
            // Banner height is 90 dp on tablets and 50 dp elsewhere. dpToPx turns it into pixels,
            // so 50 dp on a screen of density 2.0 gives a 100 px tall view that fills the
            // container's width.
            int dpHeight = (AppLovinSdkUtils.isTablet(this)) ? 90 : 50;
            int heightPx = AppLovinSdkUtils.dpToPx(this, dpHeight);
            adView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx));
            adView.setBackgroundColor(Color.BLACK);
            mAdLayout.addView(adView);
            adView.loadAd();
        }
    }


    /**
     * Set by the first back press. While it stays true, the next back press exits.
     */
    public boolean mExitPending = false;

    @Override
    public final void onBackPressed() {
        if (mExitPending) {
            finishAffinity();
        } else {
            mExitPending = true;
            Toast.makeText(this, "Please BACK again to exit", Toast.LENGTH_SHORT).show();
            // SwitchRunnable with code 9 runs on the main thread 2000 ms after the toast.
            new Handler().postDelayed(new SwitchRunnable(this, 9), 2000);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only replies to request code 100 are handled here. That is the code of both storage
        // requests in checkPermissionsAndOpen.
        if (requestCode == 100 && grantResults.length > 0) {
            // Image selection opens once when every result is PERMISSION_GRANTED. Otherwise
            // the enable-permission toast shows.
            boolean granted = true;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                safeStartActivity(this, new Intent(menuActivity, ActivityImageSelection.class));
            } else {
                Toast.makeText(this, getResources().getString(R.string.enable_permission), Toast.LENGTH_LONG).show();
            }
        }
    }

    public final void checkPermissionsAndOpen() {
        // On API 33 and later, images and audio are covered by READ_MEDIA_IMAGES and
        // READ_MEDIA_AUDIO. If either is missing, both are requested together.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED) {

                TextLayoutCompat.requestStoragePermission(this, new String[]{
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_AUDIO
                });
            } else {
                safeStartActivity(this, new Intent(menuActivity, ActivityImageSelection.class));
            }
        } else {
            // Before API 33 the request is made only when both storage permissions are missing. If
            // just one is granted, the screen opens directly. Either branch below asks for both
            // with code 100, the code onRequestPermissionsResult expects.
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                        ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {

                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
                }
            } else {
                safeStartActivity(this, new Intent(menuActivity, ActivityImageSelection.class));
            }
        }
    }

    /**
     * Logs a fixed line through Logger before starting. A null intent returns after the log
     * without starting anything, and context may be any Context, not only this activity.
     */
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
