/*
 * Parcelable response carrying an id and a list of trips, restored through CREATOR from a parcel
 * in the same order writeToParcel writes it: base fields, then the id, then the list. The trip
 * list is exposed read-only, and the other lookups return fixed empty or null values. prepare
 * empties the list before the base preparation runs.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

public final class TripsResponse extends ParcelableBase {
    public static final Parcelable.Creator<TripsResponse> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new TripsResponse(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new TripsResponse[i];
        }
    };
    private int responseId;
    private List<Trip> trips;

    @Override
    public final void release() {
        super.release();
    }

    public TripsResponse() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final int getType() {
        return 1;
    }

    @Override
    public final DomainList getDomainList() {
        return DomainList.EMPTY;
    }

    public TripsResponse(Parcel parcel) {
        super(parcel);
        this.responseId = parcel.readInt();
        this.trips = ParcelUtils.readParcelableList(parcel, Trip.class.getClassLoader());
    }

    @Override
    public final TripResult getTripResult(int i) {
        return TripResult.empty;
    }

    @Override
    public final ContainerNode getSegment(int i) {
        return null;
    }

    @Override
    public final List<Trip> getChildren() {
        List<Trip> list = this.trips;
        // A null list, as left by the no-argument constructor, yields an empty list; otherwise
        // callers get a view that rejects changes but shows later replacements of the held list's
        // contents.
        return list != null ? Collections.unmodifiableList(list) : Collections.emptyList();
    }

    @Override
    public final void prepare() {
        this.trips = Collections.emptyList();
        super.prepare();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.responseId);
        ParcelUtils.writeParcelableList(parcel, this.trips, i);
    }

    @Override
    public final void setDomainList(DomainList domainList) {
        // Only PlaceholderDomains values are accepted, and even those are not stored; any other
        // value throws UnsupportedOperationException.
        if (!(domainList instanceof PlaceholderDomains)) {
            throw new UnsupportedOperationException();
        }
    }
}
