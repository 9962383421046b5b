package helpers;

import android.content.Context;
import android.net.Uri;

import editor.EditorProject;

/**
 * Movie and file helpers (nothing to do with ads).
 */
public final class InterstitialHolder {

    // A copy of project for another GL context (the recorder's); config is not used.
    public static EditorProject buildProject(EditorProject project, Object config) {
        return applyTransfer(project, project.transition);
    }

    // The file path of a file: Uri (the only kind the render passes), else null.
    public static String getPathFromUri(Context context, Uri uri) {
        return "file".equals(uri.getScheme()) ? uri.getPath() : null;
    }

    public static EditorProject applyTransfer(EditorProject base, int transition) {
        return new EditorProject(base, transition);
    }
}
