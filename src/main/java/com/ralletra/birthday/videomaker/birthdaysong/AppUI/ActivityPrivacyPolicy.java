/*
 * Shows the privacy policy layout, and its back view gets an ActivityClickListener with code 4,
 * the only behavior wired here.
 */
package com.ralletra.birthday.videomaker.birthdaysong.AppUI;

import app.ui.ActivityClickListener;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ralletra.birthday.videomaker.birthdaysong.R;

public class ActivityPrivacyPolicy extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_privacy_policy);
        findViewById(R.id.back).setOnClickListener(new ActivityClickListener(this, 4));
    }
}
