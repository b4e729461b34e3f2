/*
 * Notification item for one TripState, built on the trip's vehicle event. It parcels only the
 * trip, and the creator rebuilds the whole item from that trip alone.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Notification for a departure of the departure monitor, posted the set notification interval
 * (minutes) before it leaves; the id is the TripState's hash, as DepartureAdapter looks it up.
 */
public final class TripNotificationItem extends DepartureNotificationItem {
    public static final Parcelable.Creator<TripNotificationItem> CREATOR = new Parcelable.Creator<TripNotificationItem>() {
        public TripNotificationItem createFromParcel(Parcel parcel) {
            // Reads back the single parcelable that writeToParcel writes; the constructor then
            // derives the event from trip.getVehicleEvent().
            return new TripNotificationItem((TripState) parcel.readParcelable(TripState.class.getClassLoader()));
        }

        public TripNotificationItem[] newArray(int i) {
            return new TripNotificationItem[i];
        }
    };
    public final TripState trip;

    public TripNotificationItem(TripState trip) {
        super(trip.getVehicleEvent());
        this.trip = trip;
    }

    @Override
    public final long currentTime() {
        // Moves the base time back by notificationInterval minutes at 60000 ms each; an interval
        // of 5 gives 300000 ms earlier.
        return super.currentTime() - (SettingsPrefs.getInstance().notificationInterval * 60000L);
    }

    @Override
    public final int getId() {
        // The id is taken from the trip, not from the departure event.
        return this.trip.hashCode();
    }

    @Override
    public final String getTitle() {
        return this.trip.getRoute().getLineName() + " " + this.trip.getRoute().getLine().getTerminus().getDisplayName();
    }

    @Override
    public final String getText() {
        // Prefixes the base text with the name of the departure's stop.
        return this.departure.getPoint().getDisplayName() + " " + super.getText();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(this.trip, flags);
    }
}
