// Stand-in for the dynamic-module loader's choice: selection -1 local, 1 remote, 0 none.
package app.keys;

public class SourceResolution {
    public int localVersion;
    public int remoteVersion;
    public int selection;
}
