/*
 * Parcelable journey entry that reports type 9 and adds a ticket info and a transport provider to
 * the fields that ParcelableBase3 parcels. Both values are written after the base fields and read
 * back in that same order. When a value is absent, the getters return the shared TicketInfo3.EMPTY
 * or TransportProvider.noProvider instead of null.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Taxi location in a journey; carries the taxi provider that serves it.
 */
public final class TaxiProviderEntry extends ParcelableBase3 {

    /**
     * newArray builds a TaxiProviderEntry array, so the raw Creator still yields arrays of the
     * right element type.
     */
    public static final Parcelable.Creator<TaxiProviderEntry> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel in) {
            return new TaxiProviderEntry(in);
        }

        @Override
        public final Object[] newArray(int size) {
            return new TaxiProviderEntry[size];
        }
    };
    private TicketInfo3 info;
    private TransportProvider transportProvider;

    public TaxiProviderEntry() {
    }

    /**
     * The base constructor reads its own fields first. The two reads below must keep
     * writeToParcel's order, info before transportProvider, or each would read the other's data.
     */
    public TaxiProviderEntry(Parcel parcel) {
        super(parcel);
        this.info = (TicketInfo3) parcel.readParcelable(TicketInfo3.class.getClassLoader());
        this.transportProvider = (TransportProvider) parcel.readParcelable(TransportProvider.class.getClassLoader());
    }

    @Override
    public final int getType() {
        return 9;
    }

    @Override
    public final TicketInfo3 getInfo() {
        TicketInfo3 info = this.info;
        return info == null ? TicketInfo3.EMPTY : info;
    }

    public final TransportProvider getTransportProvider() {
        TransportProvider provider = this.transportProvider;
        return provider == null ? TransportProvider.noProvider : provider;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.info, flags);
        dest.writeParcelable(this.transportProvider, flags);
    }
}
