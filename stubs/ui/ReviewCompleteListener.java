// Stand-in for the in-app review completion: without the Play Store the request fails (status -1), which is logged.
package ui;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityVideoPreview;

import app.appset.ContextHelper;

public class ReviewCompleteListener implements OnCompleteListener {
    public ReviewCompleteListener(ActivityVideoPreview activity, int kind, ContextHelper helper) {
    }

    @Override
    public void onComplete(Task task) {
        // A success would carry the info for the store's review screen, which this build has not.
        if (!task.isSuccessful()) {
            Log.w("ReviewComplete", "In-app review unavailable", task.getException());
        }
    }
}
