/*
 * Parcelable holder for a trip's departure event, route, request point and cancelled flag. The
 * route and vehicle-event getters return EMPTY constants in place of null. CREATOR rebuilds an
 * instance by reading the three objects in the order writeToParcel writes them.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class TripState implements Parcelable {
    private boolean cancelled;
    private DepartureInfo vehicleEvent;
    private TransitSegment route;
    private LocationPoint requestPoint;

    public final LocationPoint getRequestPoint() {
        return requestPoint;
    }

    public final TransitSegment getRoute() {
        // A null route is reported as TransitSegment.EMPTY, so callers of the getter receive EMPTY
        // instead of null.
        return route == null ? TransitSegment.EMPTY : route;
    }

    public final DepartureInfo getVehicleEvent() {
        return vehicleEvent == null ? DepartureInfo.EMPTY : vehicleEvent;
    }

    public final boolean isCancelled() {
        return cancelled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null || TripState.class != obj.getClass()) {
            return false;
        }
        TripState b = (TripState) obj;
        // Raw fields are compared, not the getter results. A null route therefore differs from a
        // route equal to EMPTY, even though getRoute returns the same for both.
        if (Intrinsics.areEqual(vehicleEvent, b.vehicleEvent) && Intrinsics.areEqual(route, b.route)
        && Intrinsics.areEqual(requestPoint, b.requestPoint) && cancelled == b.cancelled) return true;
        return false;
    }

    public final void setRequestPoint(LocationPoint point) {
        requestPoint = point;
    }

    @Override
    public final int hashCode() {
        final int prime = 31;
        int result = 1;
        // cancelled is left out of the hash. This still agrees with equals, which also requires
        // the flags to match.
        result = prime * result + ((vehicleEvent == null) ? 0 : vehicleEvent.hashCode());
        result = prime * result + ((route == null) ? 0 : route.hashCode());
        result = prime * result + ((requestPoint == null) ? 0 : requestPoint.hashCode());
        return result;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Only the three objects are written; cancelled is not. An instance read back from a
        // parcel starts with cancelled false.
        dest.writeParcelable(vehicleEvent, flags);
        dest.writeParcelable(route, flags);
        dest.writeParcelable(requestPoint, flags);
    }

    public TripState(Parcel in) {
        // The reads must follow the write order in writeToParcel: vehicle event, then route, then
        // request point.
        vehicleEvent = in.readParcelable(DepartureInfo.class.getClassLoader());
        route = in.readParcelable(RouteSegment.class.getClassLoader());
        requestPoint = in.readParcelable(LocationPoint.class.getClassLoader());
    }

    public TripState() {
    }

    /**
     * Parcelable reads through this creator. newArray returns an array of the requested size with
     * every slot null.
     */
    public static final Parcelable.Creator<TripState> CREATOR = new Parcelable.Creator<TripState>() {
        @Override
        public TripState createFromParcel(Parcel in) {
            return new TripState(in);
        }

        @Override
        public TripState[] newArray(int size) {
            return new TripState[size];
        }
    };
}
