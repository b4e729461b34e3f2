/*
 * Carries a location through the LocationPoint constructors and parcel format, changing only the
 * type number it reports. The parcel constructor passes straight to super, so the read order is
 * the parent's and must match what the parent writes.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A location known only by the text the user typed (type 4, no point id, no position).
 */
public final class TextPoint extends LocationPoint {
    /**
     * Android finds this field by name to rebuild a TextPoint from a parcel; renaming or removing
     * it breaks unparcelling.
     */
    public static final Parcelable.Creator<TextPoint> CREATOR = new Parcelable.Creator<TextPoint>() {
        @Override
        public TextPoint createFromParcel(Parcel parcel) {
            return new TextPoint(parcel);
        }

        @Override
        public TextPoint[] newArray(int size) {
            return new TextPoint[size];
        }
    };

    public TextPoint(String pointId, String name, String region, GeoPoint geoPoint) {
        super(pointId, name, region, geoPoint);
    }

    public TextPoint(Parcel parcel) {
        super(parcel);
    }

    @Override
    public int getType() {
        return 4;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
