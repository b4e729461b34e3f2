/*
 * Base of a trip leg's route segment: it holds the path and an optional distance and parcels them,
 * while subclasses supply line, label, color, icon and part views through the abstract methods.
 * The parcel layout is the path, then a 0/1 flag, then distance and live distance only when the
 * flag is 1. The Parcel constructor reads fields in exactly that order, so both sides must change
 * together.
 */
package app.core;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

/**
 * The route travelled in one trip leg: a public-transport line (TransitSegment) or a footway
 * (FootwayRouteSegment). Subclasses write their own fields after the base class.
 */
public abstract class RouteSegment implements Parcelable {
    /**
     * Starts as an empty path, so getStart and getEnd on a segment made with the no-arg
     * constructor throw until a real path is set.
     */
    public RoutePath path = new RoutePath(Collections.<GeoPoint>emptyList());
    /**
     * Null when the segment has no distance; hasDistance tests exactly this.
     */
    public DistanceInfo distanceInfo;

    public RouteSegment() {
    }

    public RouteSegment(Parcel parcel) {
        this.path = parcel.readParcelable(RoutePath.class.getClassLoader());
        // The flag says whether two floats follow; on 0 nothing more is read and distanceInfo
        // stays null.
        if (parcel.readInt() != 0) {
            this.distanceInfo = new DistanceInfo(parcel.readFloat(), parcel.readFloat());
        }
    }

    public abstract int getColor(int partIndex);

    public RoutePath getPath() {
        return this.path;
    }

    public boolean hasDistance() {
        return this.distanceInfo != null;
    }

    public DistanceInfo getDistanceInfo() {
        return this.distanceInfo;
    }

    public abstract String getLabel(Resources resources, int type);

    public abstract int getLineCode();

    public abstract String getLineName();

    /**
     * Defaults of one part and one part type, for segments that are not split into parts.
     */
    public int getPartCount() {
        return 1;
    }

    public int getPartTypeCount() {
        return 1;
    }

    public abstract int getSegmentType();

    public abstract boolean isSelectable();

    public abstract boolean isVisible();

    public abstract boolean isWalking();

    public abstract boolean isStopEvent(int partIndex);

    public abstract FragmentStarter createPartView(int type);

    public abstract Drawable getIcon(int segmentType, boolean isNightMode);

    /**
     * Without a line of its own a segment has no line color.
     */
    public int getLineColorCode() {
        return 0;
    }

    public TransitLine getLine() {
        return TransitLine.NULL_LINE;
    }

    public List<DepartureInfo> getIntermediateEvents() {
        return Collections.emptyList();
    }

    public boolean isTransit() {
        return false;
    }

    /**
     * The base class has no fields, so segments of the same class are equal here.
     */
    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass();
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with equals, which compares only the class.
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.path, flags);
        dest.writeInt(this.distanceInfo != null ? 1 : 0);
        if (this.distanceInfo != null) {
            dest.writeFloat(this.distanceInfo.distance);
            dest.writeFloat(this.distanceInfo.liveDistance);
        }
    }
}
