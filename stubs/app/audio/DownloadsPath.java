// Stand-in for the remote config SDK's cached fetch result and its expiry.
package app.audio;

import java.util.Date;

/**
 * Cached fetch result: valid until expiry (the epoch by default, so a first check refetches).
 */
public class DownloadsPath {
    public Date expiry = new Date(0);
}
