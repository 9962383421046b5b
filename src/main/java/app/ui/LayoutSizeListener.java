/*
 * Copies the preview layout's measured width and height into shared AppConstants fields once the
 * first layout pass has measured it.
 */
package app.ui;

import android.view.ViewTreeObserver;

import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityVideoEditor;

import constants.AppConstants;

public final class LayoutSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ActivityVideoEditor activity;

    public LayoutSizeListener(ActivityVideoEditor activity) {
        this.activity = activity;
    }

    public final void onGlobalLayout() {
        // Unregistering first makes this fire only once, not on every later layout pass.
        activity.previewLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        AppConstants.previewWidth = activity.previewLayout.getMeasuredWidth();
        AppConstants.previewHeight = activity.previewLayout.getMeasuredHeight();
    }
}
