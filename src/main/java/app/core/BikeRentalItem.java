/*
 * Parcelable rental-location item that keeps most of its state in ParcelableBase3 and adds one
 * TicketInfo3, whose type code selects the subtype code, the display name format and the license
 * list. Parcel reading and writing handle the superclass state first and the info second.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

/**
 * Bike rental location; its display name and license names depend on the rental network type.
 */

public final class BikeRentalItem extends ParcelableBase3 {

    /**
     * Fixed license name lists, chosen by network type in getTokens.
     */
    public static final List<String> stadtradNames = EmptyArrays.listOf(new String[]{"stadtrad"});
    public static final List<String> nextbikeNames = EmptyArrays.listOf(new String[]{"nextbike"});

    public static final Parcelable.Creator<BikeRentalItem> CREATOR = new Parcelable.Creator() {
        @Override
        public BikeRentalItem createFromParcel(Parcel source) {
            return new BikeRentalItem(source);
        }

        @Override
        public BikeRentalItem[] newArray(int size) {
            return new BikeRentalItem[size];
        }
    };

    /**
     * May be null when built with the no-arg constructor or read back as null. getInfo falls back
     * to TicketInfo3.EMPTY.
     */
    private TicketInfo3 info;

    public BikeRentalItem() {
    }

    public BikeRentalItem(Parcel parcel) {
        super(parcel);
        // Reads info after the superclass fields, matching the order writeToParcel writes them;
        // swapping either side would misread the parcel.
        this.info = (TicketInfo3) parcel.readParcelable(TicketInfo3.class.getClassLoader());
    }

    @Override
    public int getType() {
        return 6;
    }

    @Override
    public final TicketInfo3 getInfo() {
        TicketInfo3 info = this.info;
        return info == null ? TicketInfo3.EMPTY : info;
    }

    @Override
    public int getSubtypeCode() {
        // Mirrors the info type, so getDisplayName and getTokens branch on the same value.
        return getInfo().getType();
    }

    @Override
    public int getTypeCode() {
        return 11;
    }

    @Override
    public String getDisplayName() {
        // Only subtype 2 adds the station suffix; e.g. name "Main" with station id 42 gives "Main
        // (Station 42)". Every other subtype returns the name alone.
        if (getSubtypeCode() != 2) {
            return getNameOrEmpty();
        }
        return getNameOrEmpty() + " (Station " + getInfo().getStationId() + ")";
    }

    @Override
    public List<String> getTokens() {
        // Type 1 returns stadtradNames, type 2 nextbikeNames, any other type an empty list; the
        // non-empty results are the shared static lists.
        int type = getInfo().getType();
        if (type != 1) {
            if (type != 2) {
                return Collections.emptyList();
            }
            return nextbikeNames;
        }
        return stadtradNames;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.info, flags);
    }
}
