/*
 * An event with a name, timestamp and count that writes itself into a Parcel as a safe-parcel
 * object with numbered fields.
 */
package app.iterators;

import android.os.Parcel;
import android.os.Parcelable;

import app.writer.ParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ParcelableEvent extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableEvent> CREATOR = new ParcelCreator(4);
    public final String name;
    public final long timestamp;
    public final int count;

    public ParcelableEvent(int count, String name, long timestamp) {
        this.name = name;
        this.timestamp = timestamp;
        this.count = count;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Fields 1 to 3 are written between beginObject and finishObject, each fixed-size one
        // after a header giving its byte size: 8 for the long, 4 for the int.
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.name);
        ParcelWriter.writeHeader(parcel, 2, 8);
        parcel.writeLong(this.timestamp);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.count);
        ParcelWriter.finishObject(parcel, start);
    }
}
