/*
 * An abstract LocationPoint that also carries a TicketInfo3. By default it reports its region as
 * its parameters.
 */
package app.core;

import android.os.Parcel;

public abstract class ParcelableBase3 extends LocationPoint {
    public ParcelableBase3() {
    }

    public ParcelableBase3(Parcel parcel) {
        super(parcel);
    }

    public abstract TicketInfo3 getInfo();

    public String getParameters() {
        return getRegion();
    }
}
