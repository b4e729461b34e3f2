/*
 * Map overlay that carries a route, a travel class and a page size, and is passed between
 * components as a Parcelable. Superclass state is written and read first, then journey,
 * travelClass and pageSize in that order, so the Parcel constructor and writeToParcel must keep
 * the same sequence. getWrapper turns the route's points into bounds for the map. getMapNode hands
 * the overlay to the MapViewController, which builds its node.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class JourneyParcelable extends MapOverlay {
    /**
     * Parcelable requires this public static CREATOR field; it rebuilds instances through the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<JourneyParcelable> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new JourneyParcelable(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new JourneyParcelable[size];
        }
    };
    public final RoutePath journey;
    public final int pageSize;
    public final int travelClass;

    public JourneyParcelable(RoutePath journey, int travelClass, boolean firstFlag, boolean secondFlag) {
        super(firstFlag, secondFlag);
        this.journey = journey;
        this.travelClass = travelClass;
        // This constructor always sets pageSize to 15. The Parcel constructor takes whatever value
        // was written, and equals and computeHashCode both compare it.
        this.pageSize = 15;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final int computeHashCode() {
        // Extends the superclass hash with travelClass, pageSize and journey, in the same order
        // equals checks them; a null journey adds 0.
        int result = ((((super.computeHashCode() * 31) + this.travelClass) * 31) + this.pageSize) * 31;
        RoutePath journey = this.journey;
        return result + (journey == null ? 0 : journey.hashCode());
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        JourneyParcelable journeyParcelable = (JourneyParcelable) obj;
        if (journeyParcelable.travelClass != this.travelClass) {
            return false;
        }
        if (journeyParcelable.pageSize != this.pageSize) {
            return false;
        }
        if (!Intrinsics.areEqual(this.journey, journeyParcelable.journey)) {
            return false;
        }
        return true;
    }

    /**
     * Returns null when there is no journey or it has no points. Otherwise it wraps the bounds of
     * all the points, together with 50, in a ParcelableBounds.
     */
    @Override
    public final MapPosition getWrapper() {
        List list;
        ParcelableBounds parcelableBounds = null;
        RoutePath journey = this.journey;
        if (journey != null) {
            list = journey.getPoints();
            if (list.size() == 0) {
                list = null;
            }
            if (list != null) {
                parcelableBounds = new ParcelableBounds(GeoBounds.boundsOf(list.iterator()), 50);
            }
        }
        return parcelableBounds;
    }

    @Override
    public final AbstractTargetController getMapNode(MapViewController mapViewController) {
        return mapViewController.createHandle(this);
    }

    public JourneyParcelable(Parcel parcel) {
        super(parcel);
        this.journey = (RoutePath) parcel.readParcelable(RoutePath.class.getClassLoader());
        this.travelClass = parcel.readInt();
        this.pageSize = parcel.readInt();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeParcelable(this.journey, flags);
        parcel.writeInt(this.travelClass);
        parcel.writeInt(this.pageSize);
    }
}
