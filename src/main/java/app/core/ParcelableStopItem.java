/*
 * Map marker for a stop: holds a GeoPoint position and an int state and travels through Parcel.
 * The state is used as the fallback icon resource when icons load and is part of equality and the
 * hash. The map controller creates the marker node from this object, and anchorX and anchorY are
 * exposed as the min and max float values.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class ParcelableStopItem extends MapOverlay implements FloatRangeControl {

    /**
     * The parent's fields are read first by the Parcel constructor, then state and the GeoPoint,
     * in the same order writeToParcel writes them; changing either side alone breaks unparceling.
     */
    public static final Parcelable.Creator<ParcelableStopItem> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            ParcelableStopItem item = new ParcelableStopItem(parcel);
            item.state = parcel.readInt();
            item.workSpec = (GeoPoint) parcel.readParcelable(GeoPoint.class.getClassLoader());
            return item;
        }

        @Override
        public final Object[] newArray(int size) {
            return new ParcelableStopItem[size];
        }
    };
    public GeoPoint workSpec;
    public int state;
    /**
     * The defaults 0.5 and 1 are what getMinValue and getMaxValue return.
     */
    public float anchorX = 0.5f;
    public float anchorY = 1f;

    public ParcelableStopItem(GeoPoint workSpec, int state) {
        super(true, true);
        this.workSpec = workSpec;
        this.state = state;
    }

    @Override
    public final GeoPoint getPosition() {
        return this.workSpec;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final int computeHashCode() {
        // Combines the parent hash, the position and the state with factor 31: for a parent hash
        // h, point hash p and state s, the result is (h*31 + p)*31 + s, where a null point adds 0.
        int result = super.computeHashCode() * 31;
        GeoPoint point = this.workSpec;
        result = result + (point == null ? 0 : point.hashCode());
        return result * 31 + this.state;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!super.equals(other)) {
            return false;
        } else {
            // The cast runs only after super.equals has returned true.
            ParcelableStopItem item = (ParcelableStopItem) other;
            GeoPoint point = item.workSpec;
            if (!Intrinsics.areEqual(this.workSpec, point)) {
                return false;
            } else {
                return this.state == item.state;
            }
        }
    }

    @Override
    public final MapPosition getWrapper() {
        return new ZoomLevel(this.workSpec);
    }

    @Override
    public final AbstractTargetController getMapNode(MapViewController controller) {
        return controller.createMarker(this);
    }

    /**
     * Loading the icon then falls back to the state value as a resource, with the photo URI and
     * icon names cleared.
     */
    @Override
    public final void setListener(PointIconLoader loader) {
        PointIconLoader.IconRequest request = loader.request;
        request.fallbackRes = this.state;
        request.photoUri = null;
        request.iconNames = null;
    }

    @Override
    public final float getMinValue() {
        return this.anchorX;
    }

    @Override
    public final float getMaxValue() {
        return this.anchorY;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.state);
        parcel.writeParcelable(this.workSpec, flags);
    }

    /**
     * Only the parent's fields come from the parcel here; CREATOR fills state and workSpec
     * afterward.
     */
    public ParcelableStopItem(Parcel p) {
        super(p);
    }
}
