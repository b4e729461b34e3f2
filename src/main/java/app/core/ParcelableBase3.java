package app.core;

import android.os.Parcel;

/**
 * A rental or sharing provider's station on the map: the location point together with the station
 * info the provider sent for it. Parcelling is the location point's.
 */
public abstract class ParcelableBase3 extends LocationPoint {
    public ParcelableBase3() {
    }

    public ParcelableBase3(Parcel parcel) {
        super(parcel);
    }

    public abstract TicketInfo3 getInfo();
}
