// Stand-in for the app-set-id SDK's parcel codec marker.
package app.appset;

public class AppSetCodec {
    public static int marker;
}
