package com.ralletra.birthday.videomaker.birthdaysong.AppUI;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.scar.SwitchRunnable;
import app.ui.ActivityClickListener;
import app.ui.RemoteConfigCompleteListener;

import com.ralletra.birthday.videomaker.birthdaysong.R;

/**
 * Splash screen. Reads the remote config (which then starts the ad SDK), shows a loading view
 * for three seconds while the ads load, then the Start button, which opens the menu.
 */
public class ActivityLauncher extends AppCompatActivity {
    public RemoteConfigSource remoteConfig;
    public View adView;
    public View contentView;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        adView = findViewById(R.id.loadingView);
        contentView = findViewById(R.id.contentView);
        findViewById(R.id.btnStart).setOnClickListener(new ActivityClickListener(this, 2));
        remoteConfig = new RemoteConfigSource();
        remoteConfig.fetchAndActivate().addOnCompleteListener(new RemoteConfigCompleteListener(this));
        handler.postDelayed(new SwitchRunnable(this, 8), 3000);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
