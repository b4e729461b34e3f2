/*
 * Parcelable trip type whose only extra state is one TicketInfo3, written after the parent fields.
 * Reading and writing must keep that order: the parcel constructor reads the parent fields through
 * super first, then the info. getInfo never returns null, substituting TicketInfo3.EMPTY, and the
 * info's type drives both getSubtypeCode and getTokens.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

public final class ProviderTrip extends ParcelableBase3 {
    /**
     * Provider keys for each provider type; see getTokens.
     */
    public static final List<String> carShareProviders = EmptyArrays.listOf(new String[]{"car2go-black"});
    public static final List<String> cantamenProviders = EmptyArrays.listOf(new String[]{"cantamen"});
    public static final List<String> cambioProviders = EmptyArrays.listOf(new String[]{"cambio"});
    /**
     * Lets Android rebuild instances from a Parcel through the parcel constructor and create typed
     * arrays.
     */
    public static final Parcelable.Creator<ProviderTrip> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new ProviderTrip(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new ProviderTrip[i];
        }
    };
    /**
     * Null after the no-argument constructor or when the parcel held none, so read it through
     * getInfo.
     */
    private TicketInfo3 info;

    public ProviderTrip(Parcel p) {
        super(p);
        // The TicketInfo3 class loader is passed so the parcel can instantiate that class.
        this.info = (TicketInfo3) p.readParcelable(TicketInfo3.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final int getSubtypeCode() {
        return getInfo().getType();
    }

    @Override
    public final int getTypeCode() {
        return 10;
    }

    @Override
    public final String getDisplayName() {
        // A name with no text falls back to getNameOrEmpty().
        if (!TextUtils.isEmpty(getInfo().getName())) {
            return getInfo().getName();
        }
        return getNameOrEmpty();
    }

    @Override
    public final List<String> getTokens() {
        // Type 1 gives carShareProviders, 2 cantamenProviders, 3 cambioProviders, and any other
        // value an empty list.
        int g = getInfo().getType();
        if (g != 1) {
            if (g != 2) {
                if (g != 3) {
                    return Collections.emptyList();
                }
                return cambioProviders;
            }
            return cantamenProviders;
        }
        return carShareProviders;
    }

    @Override
    public final int getType() {
        return 5;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Parent fields go first to match the read order in the parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.info, flags);
    }

    public ProviderTrip() {
    }

    @Override
    public final TicketInfo3 getInfo() {
        TicketInfo3 ticketInfo3 = this.info;
        return ticketInfo3 == null ? TicketInfo3.EMPTY : ticketInfo3;
    }
}
