package app.shared;

import java.io.File;

/**
 * Scratch files of the sound recorder; java.io.tmpdir is the app's cache directory on Android.
 */
public final class FileUtils {
    public static File tempDirectory = new File(System.getProperty("java.io.tmpdir"), "recordings");

    public static boolean deleteFile(File file) {
        return file.delete();
    }
}
