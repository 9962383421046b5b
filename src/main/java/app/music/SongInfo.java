/*
 * Holds one song's display name and file path for the list.
 */
package app.music;

public final class SongInfo {
    public String displayName;
    public String path;

    public SongInfo() {
    }
}
