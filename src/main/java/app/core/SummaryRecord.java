/*
 * Fixed-content ParcelableBase3 record: it reports TicketInfo3.EMPTY, TransportProvider.noProvider
 * and 6 for both type and type code, and leaves all parceling to the superclass.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class SummaryRecord extends ParcelableBase3
{
    /**
     * Rebuilds instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<SummaryRecord> CREATOR = new Parcelable.Creator()
    {
        @Override
        public final Object createFromParcel(Parcel parcel)
        {
            return new SummaryRecord(parcel);
        }

        @Override
        public final Object[] newArray(int i)
        {
            return new SummaryRecord[i];
        }
    };

    public SummaryRecord()
    {
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final TicketInfo3 getInfo()
    {
        return TicketInfo3.EMPTY;
    }

    public final TransportProvider getValidatable()
    {
        return TransportProvider.noProvider;
    }

    @Override
    public final int getType()
    {
        return 6;
    }

    @Override
    public final int getTypeCode()
    {
        return 6;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        super.writeToParcel(parcel, i);
    }

    /**
     * Paired with writeToParcel, which adds nothing, so the parcel layout is entirely the
     * superclass's.
     */
    public SummaryRecord(Parcel parcel)
    {
        super(parcel);
    }
}
