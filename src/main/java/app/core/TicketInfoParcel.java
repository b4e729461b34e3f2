/*
 * Parcelable ticket entry that adds one optional TicketInfo3 to the state kept by ParcelableBase3
 * and reports fixed type codes. CREATOR rebuilds an instance through the Parcel constructor, which
 * must read in the same order that writeToParcel writes: the parent's data first, then info.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class TicketInfoParcel extends ParcelableBase3 {

    /**
     * newArray returns a TicketInfoParcel array of the given size with every slot null, as
     * Parcelable.Creator expects.
     */
    public static final Parcelable.Creator<TicketInfoParcel> CREATOR = new Parcelable.Creator() {
            @Override
            public final Object createFromParcel(Parcel in) {
               return new TicketInfoParcel(in);
            }

            @Override
            public final Object[] newArray(int size) {
               return new TicketInfoParcel[size];
            }
         };
    private TicketInfo3 info;

    public TicketInfoParcel() {
    }

    public TicketInfoParcel(Parcel parcel) {
        super(parcel);
        // Read after super(parcel) to match writeToParcel, which writes info after the parent's
        // fields; reordering either side misreads the parcel.
        this.info = (TicketInfo3)parcel.readParcelable(TicketInfo3.class.getClassLoader());
    }

    @Override
    public final List<String> getTokens() {
        // Returns a static list held by another class, so all instances share one list.
        return EuropcarProvider.supportedProviders;
    }

    @Override
    public final int getType() {
        return 4;
    }

    @Override
    public final int getSubtypeCode() {
        return 1;
    }

    /**
     * A null info, as left by the no-argument constructor, reads as TicketInfo3.EMPTY.
     */
    @Override
    public final TicketInfo3 getInfo() {
        TicketInfo3 info = this.info;
        if(info == null) {
            info = TicketInfo3.EMPTY;
        }

        return info;
    }

    @Override
    public final int getTypeCode() {
        return 8;
    }

    @Override
    public final boolean equals(Object obj) {
        if(obj == this) {
            return true;
        } else if(!super.equals(obj)) {
            return false;
        } else {
            TicketInfoParcel other = (TicketInfoParcel)obj;
            return this.getInfo().equals(other.getInfo());
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.info, flags);
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode() * 31;
        TicketInfo3 info = this.info;
        return result + (info != null?info.hashCode():0);
    }
}
