// Stand-in for the app-set-id SDK's parcel helper marker.
package app.appset;

public class ParcelHelper {
    public static int marker;
}
