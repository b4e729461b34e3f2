/*
 * Rebuilds a PolylineStyle from a SafeParcel-formatted Parcel. It reads headers until the object's
 * end position, taking field 2 as a LineStyle and field 3 as a double and skipping all others,
 * then constructs the style from the two values.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ValueParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        double d = 0.0;
        LineStyle lineStyle = null;
        // validateObjectHeader returns the end position. Fields absent from the parcel keep their
        // starting values, null and 0.0.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // the field id sits in the low 16 bits of the header
            char fieldId = (char) readHeader;
            if (fieldId == 2) {
                lineStyle = (LineStyle) SafeParcelReader.createParcelable(parcel, readHeader, LineStyle.CREATOR);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                d = SafeParcelReader.readDouble(parcel, readHeader);
            }
        }
        // Confirms the read position ended exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new PolylineStyle(lineStyle, d);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns a PolylineStyle array of length i with every slot null.
        return new PolylineStyle[i];
    }
}
