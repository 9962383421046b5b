/*
 * One click listener shared by several screens: actionType picks a case, and target is cast to the
 * screen or widget that case expects. Cases 2 and 5 choose between showing an AppLovin MAX
 * interstitial and going straight to the next screen. They decide using flags and ad objects kept
 * in static fields of GlideAppContext and InterstitialHolder. Other cases dismiss a dialog, finish
 * an activity, start video playback or toggle a calendar selector.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.delegate2.TaggedDelegate;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityFont;
import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityLauncher;
import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityMenu;
import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityMyVideo;
import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityPrivacyPolicy;
import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityVideoEditor;
import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityVideoPreview;
import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityVideoProgress;
import com.bumptech.glide.GlideAppContext;
import com.google.android.material.datepicker.MaterialCalendar;
import com.safedk.android.utils.Logger;

import maxads.InterstitialHolder;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * 0 is font color, 1 dialog, 2 launcher, 3 my videos, 4 privacy policy, 5 video editor, 6
     * preview, and any other value the calendar. Target must have the matching type, or the cast
     * throws ClassCastException.
     */
    public final int actionType;
    public final Object target;

    public ActivityClickListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        Object target = this.target;
        switch (actionType) {
            case 0:
                ActivityFont font = (ActivityFont) target;
                TextView textView = font.previewText;
                // Applies the color that FontColorListener last stored in selectedColor to the
                // preview text, then closes the dialog.
                textView.setTextColor(font.selectedColor);
                font.colorDialog.dismiss();
                break;
            case 1:
                ((AlertDialog) target).dismiss();
                break;
            case 2:
                boolean shouldShowInterstitial = GlideAppContext.showSplashInterstitial;
                ActivityLauncher launcher = (ActivityLauncher) target;
                
                if (shouldShowInterstitial) {
                    MaxInterstitialAd interstitialAd = InterstitialHolder.splashInterstitialAd;
                    // An ad that exists but has not finished loading counts as not ready, so the
                    // launcher moves on without it.
                    boolean isAdReady = interstitialAd != null && interstitialAd.isReady();
                    if (isAdReady) {
                        // When the ad is shown, the menu is not started here and the launcher
                        // stays open. The listener with tag 9 is set only after showAd has been
                        // called.
                        InterstitialHolder.splashInterstitialAd.showAd(launcher);
                        InterstitialHolder.splashInterstitialAd.setListener(new TaggedDelegate(this, 9));
                        break;
                    }
                }
                // Reached when the flag is off or the ad is not ready: opens the menu and finishes
                // the launcher, so Back does not return to it.
                Intent nextActivityIntent = new Intent(launcher, ActivityMenu.class);
                safeStartActivity(launcher, nextActivityIntent);
                launcher.finish();
                break;
            case 3:
                ((ActivityMyVideo) target).finish();
                break;
            case 4:
                ((ActivityPrivacyPolicy) target).finish();
                break;
            case 5:
                shouldShowInterstitial = GlideAppContext.showInterstitial;
                ActivityVideoEditor videoEditor = (ActivityVideoEditor) target;
                if (shouldShowInterstitial) {
                    MaxInterstitialAd interstitialAd = InterstitialHolder.interstitialAd;
                    boolean isAdReady = interstitialAd != null && interstitialAd.isReady();
                    if (isAdReady) {
                        InterstitialHolder.interstitialAd.showAd(videoEditor);
                        // Returning here has the same effect as break, since nothing follows the
                        // switch.
                        InterstitialHolder.interstitialAd.setListener(new TaggedDelegate(this, 11));
                        return;
                    }
                }
                // Unlike case 2, the editor is not finished, so it stays on the back stack beneath
                // the progress screen.
                Intent intent = new Intent(videoEditor, ActivityVideoProgress.class);
                safeStartActivity(videoEditor, intent);
                break;
            case 6:
                ActivityVideoPreview preview = (ActivityVideoPreview) target;
                // The buffering dialog is closed before playback starts.
                preview.bufferingDialog.dismiss();
                Log.d("wseqwqwqwqwqwqwqw", "sdss");
                preview.videoView.start();
                // The thumbnail is hidden once playback starts.
                preview.thumbnailView.setVisibility(View.GONE);
                break;
            default:
                // Toggles the calendar between its two selector modes
                MaterialCalendar calendar = (MaterialCalendar) target;
                // Only selector values 1 and 2 swap with each other; any other value is left
                // unchanged.
                int selector = calendar.calendarSelector;
                if (selector == 2) {
                    calendar.setSelector(1);
                } else if (selector == 1) {
                    calendar.setSelector(2);
                }
                break;
        }
    }

	/**
	 * Logs a fixed message, then starts the activity, skipping a null intent. There is no
	 * exception handling, so ActivityNotFoundException from startActivity still propagates to the
	 * caller.
	 */
	public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if(intent != null) 
            context.startActivity(intent);		
	}
}
