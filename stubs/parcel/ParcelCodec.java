// Stand-in for the SDK's parcel codec marker (the same unused marker as app.appset.ParcelHelper.marker).
package parcel;

public class ParcelCodec {
    public static int flag;
}
