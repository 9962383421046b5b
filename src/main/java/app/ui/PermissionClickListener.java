/*
 * Click handler shared by several screens, where the kind value fixed at construction picks the
 * action and decides what the owner is cast to. Kind 0 runs the media permission check on a
 * PermissionFragment, kind 3 clears an input field, kind 4 forwards to a PanelController, and any
 * kind not listed toggles password masking. The owner must match the kind, or the cast throws
 * ClassCastException.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import app.input.InputFieldHolder;
import app.input.PanelController;
import app.input.PasswordToggleHolder;

public final class PermissionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; it never changes after construction.
     */
    public final int kind;
    public final Object owner;

    public PermissionClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // On Android 13 and later the image and audio read permissions are checked, and
                // both are requested unless both are already held. Earlier versions check only
                // write storage, and when it is missing they request write and read storage
                // together.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Both permissions must already be held to skip the request.
                    if (ContextCompat.checkSelfPermission(((PermissionFragment)owner).requireContext(), "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(((PermissionFragment)owner).requireContext(), "android.permission.READ_MEDIA_AUDIO") == PackageManager.PERMISSION_GRANTED) {
                        // When access is already held, the oncedone flag in the permissionnce
                        // preferences is reset to false before the toast is shown and
                        // onPermissionsGranted runs.
                        SharedPreferences.Editor edit = ((PermissionFragment)owner).requireActivity().getSharedPreferences("permissionnce", Context.MODE_PRIVATE).edit();
                        edit.putBoolean("oncedone", false);
                        edit.apply();
                        Toast.makeText(((PermissionFragment)owner).requireContext(), "Permission already granted", Toast.LENGTH_SHORT).show();
                        ((PermissionFragment)owner).onPermissionsGranted();
                        return;
                    }
                    ((PermissionFragment)owner).askPermissions(new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_AUDIO"});
                    return;
                } else if (ContextCompat.checkSelfPermission(((PermissionFragment)owner).requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    ((PermissionFragment)owner).askPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"});
                    return;
                } else {
                    // This is the same already-granted path as the Android 13 branch: the flag is
                    // cleared, the toast is shown and the fragment carries on.
                    SharedPreferences.Editor edit = ((PermissionFragment)owner).requireActivity().getSharedPreferences("permissionnce", Context.MODE_PRIVATE).edit();
                    edit.putBoolean("oncedone", false);
                    edit.apply();
                    Toast.makeText(((PermissionFragment)owner).requireContext(), "Permission already granted", Toast.LENGTH_SHORT).show();
                    ((PermissionFragment)owner).onPermissionsGranted();
                    return;
                }
            case 1:
                MaxNativeAdView.b((MaxNativeAd)owner, view);
                break;
            case 2:
                ((com.google.android.material.datepicker.q_2)owner).S();
                throw null;
            case 3:
                InputFieldHolder fieldHolder = (InputFieldHolder) owner;
                // A holder with no EditText is left untouched and is not refreshed.
                if (fieldHolder.editText != null) {
                    Editable editable = fieldHolder.editText.getText();
                    if (editable != null) {
                        editable.clear();
                    }
                    // Refresh runs whenever the EditText exists, even if getText returned null and
                    // nothing was cleared.
                    fieldHolder.refresh();
                    break;
                }
                break;
            case 4:
                ((PanelController)owner).handleClick();
                break;
            default:
                // Any kind not matched above toggles the holder's text view between masked and
                // plain text.
                PasswordToggleHolder toggleHolder = (PasswordToggleHolder) owner;
                if (toggleHolder.textView != null) {
                    // The cursor position is read before the transformation is swapped and
                    // restored afterwards, so toggling does not move it. A negative value means
                    // there is no selection to restore.
                    int selectionEnd = toggleHolder.textView.getSelectionEnd();
                    // A view that is not masked now gets the password transformation, and a masked
                    // one has it removed.
                    if (toggleHolder.textView == null || !(toggleHolder.textView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        toggleHolder.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        toggleHolder.textView.setTransformationMethod(null);
                    }
                    if (selectionEnd >= 0) {
                        toggleHolder.textView.setSelection(selectionEnd);
                    }
                    // Refresh runs only after the new masking and the cursor are in place.
                    toggleHolder.refresh();
                    break;
                }
                break;
        }
    }
}
