package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ValueParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the position where this object ends.
        int validateObjectHeader = m48.t(parcel);
        double d = 0.0;
        LineStyle lineStyle = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // the field id sits in the low 16 bits of the header
            char fieldId = (char) readHeader;
            // Fields may come in any order. Unknown ids are skipped, and absent fields stay null
            // and 0.0.
            if (fieldId == 2) {
                lineStyle = (LineStyle) m48.e(parcel, readHeader, LineStyle.CREATOR);
            } else if (fieldId != 3) {
                m48.s(readHeader, parcel);
            } else {
                // 8 is the byte size of the double read next.
                m48.v(readHeader, 8, parcel);
                d = parcel.readDouble();
            }
        }
        m48.j(validateObjectHeader, parcel);
        return new PolylineStyle(lineStyle, d);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PolylineStyle[i];
    }
}
