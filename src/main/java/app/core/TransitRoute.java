/*
 * Parcelable location point that adds a list of station map files to the fields LocationPoint
 * already carries.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TransitRoute extends LocationPoint {
    public static final Parcelable.Creator<TransitRoute> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new TransitRoute(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new TransitRoute[i];
        }
    };
    /**
     * Not read by equals or hashCode, which rely on LocationPoint alone.
     */
    private List<MapFileInfo> stationMaps;

    public TransitRoute() {
        // The no-argument constructor leaves every field null, station maps included.
        this(null, null, null, null, null);
    }

    public TransitRoute(String pointId, String name, String region, GeoPoint geoPoint, List<MapFileInfo> list) {
        super(pointId, name, region, geoPoint);
        this.stationMaps = list;
    }

    public TransitRoute(Parcel parcel) {
        super(parcel);
        // Read after the base fields, mirroring writeToParcel, which writes the base first and
        // this list second; changing either order breaks unparcelling.
        this.stationMaps = ParcelUtils.readParcelableList(parcel, MapFileInfo.class.getClassLoader());
    }

    public final void setStationMaps(List<MapFileInfo> list) {
        this.stationMaps = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return super.equals(obj) && hashCode() == ((TransitRoute) obj).hashCode();
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        ParcelUtils.writeParcelableList(parcel, (List) this.stationMaps, i);
    }
}
