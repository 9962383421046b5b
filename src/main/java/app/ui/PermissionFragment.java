/*
 * Requests permissions through the fragment itself with request code 100. ActivityImageSelection
 * is started only when the result lists at least one permission and every one of them is granted.
 */
package app.ui;

import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityImageSelection;

/**
 * Asks for the media permissions (PermissionClickListener kind 0) and opens the image picker once
 * they are granted.
 */
public class PermissionFragment extends Fragment {

    public void onPermissionsGranted() {
        startActivity(new Intent(requireContext(), ActivityImageSelection.class));
    }

    public void askPermissions(String[] permissions) {
        requestPermissions(permissions, 100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        // Any denial returns here without opening the picker, and requestCode is not checked.
        for (int r : results) {
            if (r != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        // An empty result, as when the request is interrupted, opens nothing.
        if (results.length > 0) {
            onPermissionsGranted();
        }
    }
}
