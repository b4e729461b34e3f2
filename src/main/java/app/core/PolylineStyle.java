/*
 * A Parcelable style applied to a positive amount of polyline segments. It is written in the
 * SafeParcel field-id format and read back through ValueParcelCreator.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class PolylineStyle extends ParcelableBase {
    public static final Parcelable.Creator<PolylineStyle> CREATOR = new ValueParcelCreator();
    public final StyleSpec style;
    public final double segments;

    public PolylineStyle(StyleSpec styleSpec, double d) {
        // Zero or negative amounts throw, so 0.0 is rejected while 0.5 is accepted.
        if (d <= 0.0d) {
            throw new IllegalArgumentException("A style must be applied to some segments on a polyline.");
        }
        this.style = styleSpec;
        this.segments = d;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // With the last argument false, a null style writes no field at all.
        SafeParcelWriter.writeParcelable(parcel, 2, this.style, flags, false);
        SafeParcelWriter.writeDouble(parcel, 3, this.segments);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
