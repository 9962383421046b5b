package constants;

import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shared state of one video project. The photo lists are one list under the names its users know:
 * the images picked in ActivityImageSelection are the photos the grid and the editor show.
 */
public final class AppConstants {
    public static ArrayList selectedPhotos = new ArrayList();
    public static ArrayList selectedImages = selectedPhotos;
    public static ArrayList selectedImageList = selectedPhotos;
    public static List imageList = selectedPhotos;
    public static ArrayList pendingItems = new ArrayList();
    public static Uri resultUri;
    public static int photoCount;
    public static int gridSpan = 2;
    public static int maxPhotos = 5;
    public static File videoDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "Birthday VideoMaker");
    // The trimmed song the music screen saves and the editor and the render play.
    public static File musicFile = new File(videoDirectory, "music.m4a");
    public static Object projectConfig;
    public static int previewWidth;
    public static int previewHeight;
    // Level 0..6 of the editor's speed bar: seconds each photo stays on screen, less one.
    public static int selectedLevel = 2;
    public static int musicPosition;
    // Preview progress in percent, polled onto the editor's progress bar.
    public static int progress;
    public static int transferId;
}
