package helpers;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import editor.EditorProject;

import java.util.List;

/**
 * Movie and file helpers (nothing to do with ads).
 */
public final class InterstitialHolder {

    // Without a project, a new one from the photos in config; otherwise a copy of project for
    // another GL context (the recorder's).
    public static EditorProject buildProject(EditorProject project, Object config) {
        return project == null ? new EditorProject((List) config) : new EditorProject(project, project.transition);
    }

    // The file path of a file: or content: Uri, or null when it has none.
    public static String getPathFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static EditorProject applyTransfer(EditorProject base, int transition) {
        return new EditorProject(base, transition);
    }
}
