/*
 * The abstract base for a named point with an id, a name, a region, an optional GeoPoint and a
 * token. Getters turn missing strings into "" and a missing position into GeoPoint.EMPTY, and has*
 * methods report what is really present. Equality uses the exact class, the id, the type, the name
 * and the region. writeToParcel and the Parcel constructor use one fixed field order. EMPTY is a
 * shared placeholder that writes nothing and is equal only to itself.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

public abstract class LocationPoint implements Coordinates, Parcelable, Displayable {
    public static final EmptyLocationPoint EMPTY = new EmptyLocationPoint();
    /**
     * This field is set from getType() at construction and can later be replaced by setType.
     * equals and hashCode call getType() and do not read this field.
     */
    private int type = getType();
    private String pointId;
    private String name;
    private String region;
    private GeoPoint geoPosition;
    /**
     * transient leaves the token out of Java serialization, but writeToParcel and the Parcel
     * constructor still carry it.
     */
    public transient String token;

    public LocationPoint() {
    }

    public LocationPoint(String pointId, String name, String region, GeoPoint geoPoint) {
        this.pointId = pointId;
        this.name = name;
        this.region = region;
        this.geoPosition = geoPoint;
    }

    /**
     * The fields are read in the order writeToParcel writes them: pointId, name, region,
     * geoPosition and then token. A change to either method must be made to both.
     */
    public LocationPoint(Parcel parcel) {
        this.pointId = parcel.readString();
        this.name = parcel.readString();
        this.region = parcel.readString();
        GeoPoint geoPoint = (GeoPoint) parcel.readParcelable(GeoPoint.class.getClassLoader());
        this.geoPosition = geoPoint;
        this.token = parcel.readString();
    }

    /**
     * Never returns null. Call hasGeoPosition to tell GeoPoint.EMPTY apart from a real position.
     */
    public final GeoPoint getGeoPosition() {
        GeoPoint geoPoint = this.geoPosition;
        return geoPoint == null ? GeoPoint.EMPTY : geoPoint;
    }

    public final boolean hasGeoPosition() {
        return this.geoPosition != null;
    }

    public final boolean hasName() {
        return this.name != null;
    }

    @Override
    public final double getLat() {
        // A point with no position reports GeoPoint.EMPTY's latitude here and its longitude below.
        return getGeoPosition().getLat();
    }

    @Override
    public final double getLon() {
        return getGeoPosition().getLon();
    }

    public abstract int getType();

    public boolean isSpecial() {
        return false;
    }

    public final void setType(int i) {
        this.type = i;
    }

    public final String getPointId() {
        return this.pointId;
    }

    public final String getNameOrEmpty() {
        String str = this.name;
        return str == null ? "" : str;
    }

    public String getTitle() {
        return getNameOrEmpty();
    }

    public final String getRegion() {
        String str = this.region;
        return str == null ? "" : str;
    }

    public final boolean hasPointId() {
        String str = this.pointId;
        // An empty id counts as no id, so hasPointId is false for both null and "".
        return str != null && str.length() > 0;
    }

    public final boolean hasRegion() {
        // A region made only of whitespace counts as absent.
        return this.region != null && TextUtils.getTrimmedLength(this.region) > 0;
    }

    public String getDisplayName() {
        // For example, name "Main St" with region "Springfield" gives "Main St, Springfield". A
        // blank region gives just "Main St".
        return TextUtils.getTrimmedLength(getRegion()) > 0 ? getNameOrEmpty() + ", " + getRegion() : getNameOrEmpty();
    }

    @Override
    public boolean hasDisplayText() {
        String displayName = getDisplayName();
        // Returns false when the display name is null, empty or only whitespace.
        return !(displayName == null || displayName.trim().length() == 0);
    }

    public PointStyle getStyle() {
        return PointStyle.DEFAULT;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append("{");
        sb.append(getDisplayName());
        sb.append("}");
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Classes must match exactly, so two different subclasses are never equal, even when their
        // fields match.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LocationPoint locationPoint = (LocationPoint) obj;
        // geoPosition and token are not compared, so two points that differ only in these are
        // equal.
        return ObjectsUtil.equal(this.pointId, locationPoint.pointId) && getType() == locationPoint.getType() && ObjectsUtil.equal(this.name, locationPoint.name) && ObjectsUtil.equal(this.region, locationPoint.region);
    }

    @Override
    public int hashCode() {
        String str = this.pointId;
        int i = 0;
        // Combines pointId, getType(), name and region with a multiplier of 31, counting null as
        // 0. For example, all fields null with type 0 gives 961, then 29791, then 923521. The same
        // fields feed equals, so equal points hash alike.
        int hashCode = (((str == null ? 0 : str.hashCode()) + 31) * 31) + getType();
        String str2 = this.name;
        int hashCode2 = (hashCode * 31) + (str2 == null ? 0 : str2.hashCode());
        String str3 = this.region;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return (hashCode2 * 31) + i;
    }

    public int getTypeCode() {
        return -1;
    }

    public int getSubtypeCode() {
        return -1;
    }

    public List<String> getTokens() {
        // With no token, this returns null and not an empty list.
        String str = this.token;
        if (str != null) {
            return Collections.singletonList(str);
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.pointId);
        parcel.writeString(this.name);
        parcel.writeString(this.region);
        parcel.writeParcelable(this.geoPosition, i);
        parcel.writeString(this.token);
    }

    /**
     * The type behind EMPTY. Its type is -1, it writes nothing to a Parcel, and its CREATOR
     * returns the shared EMPTY instance.
     */
    public static final class EmptyLocationPoint extends LocationPoint {
        public static final Parcelable.Creator<EmptyLocationPoint> CREATOR = new Parcelable.Creator<EmptyLocationPoint>() {
            @Override
            public EmptyLocationPoint createFromParcel(Parcel parcel) {
                // Nothing is read from the parcel. This works because writeToParcel writes nothing
                // for this type.
                return LocationPoint.EMPTY;
            }

            @Override
            public EmptyLocationPoint[] newArray(int i) {
                return new EmptyLocationPoint[i];
            }
        };

        public EmptyLocationPoint() {
            // The empty strings make hasName true while hasPointId and hasRegion are false, and
            // the null position makes hasGeoPosition false.
            super("", "", "", (GeoPoint) null);
        }

        @Override
        public final boolean hasDisplayText() {
            return false;
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final boolean equals(Object obj) {
            return obj == this;
        }

        @Override
        public final int hashCode() {
            return 0;
        }

        @Override
        public final int getType() {
            return -1;
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {
        }
    }
}
