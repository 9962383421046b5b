// Stand-in for the remote config SDK's cached fetch result: valid until expiry (the epoch at first, so a first check refetches).
package app.audio;

import java.util.Date;

public class DownloadsPath {
    public Date expiry = new Date(0);
}
