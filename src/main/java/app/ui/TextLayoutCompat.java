/*
 * Static one-line wrappers around newer platform calls: StaticLayout.Builder options,
 * LayerDrawable layer gravity and size, a media location permission check and a permission
 * request. Each one forwards its arguments unchanged to a single framework method.
 */
package app.ui;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.LayerDrawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;

import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityMenu;

public abstract class TextLayoutCompat {

    public static void setHyphenation(StaticLayout.Builder builder, int frequency) {
        builder.setHyphenationFrequency(frequency);
    }
    public static void setIncludePadding(StaticLayout.Builder builder, boolean addPadding) {
        builder.setIncludePad(addPadding);
    }

    public static void setAlignment(StaticLayout.Builder builder, Layout.Alignment alignment) {
        builder.setAlignment(alignment);
    }

    public static StaticLayout.Builder obtainBuilder(CharSequence source, int end, TextPaint paint, int width) {
        // Layout always starts at index 0, so end is both the exclusive end index and the length
        // laid out; for example, end 5 on "Hello world" lays out "Hello".
        return StaticLayout.Builder.obtain(source, 0, end, paint, width);
    }

    public static void setMaxLines(StaticLayout.Builder builder, int maxLines) {
        builder.setMaxLines(maxLines);
    }

    public static void setEllipsize(StaticLayout.Builder builder, TextUtils.TruncateAt truncateAt) {
        builder.setEllipsize(truncateAt);
    }

    public static void setLineSpacing(StaticLayout.Builder builder, float lineSpacing, float scale) {
        builder.setLineSpacing(lineSpacing, scale);
    }

    public static void setLayerGravityCenter(LayerDrawable layerDrawable) {
        // Acts on the layer at index 1, the second layer, as setLayerSize also does.
        layerDrawable.setLayerGravity(1, Gravity.CENTER);
    }

    public static int checkMediaLocationPermission(Context context) {
        // Returns PackageManager.PERMISSION_GRANTED or PackageManager.PERMISSION_DENIED.
        return context.checkSelfPermission(Manifest.permission.ACCESS_MEDIA_LOCATION);
    }

    public static void setLayerSize(LayerDrawable layerDrawable, int width, int height) {
        layerDrawable.setLayerSize(1, width, height);
    }

    public static void requestStoragePermission(ActivityMenu activity, String[] perms) {
        // Request code 100 is the value the activity's onRequestPermissionsResult receives for
        // this request.
        activity.requestPermissions(perms, 100);
    }
}
