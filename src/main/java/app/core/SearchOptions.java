/*
 * Search flags that can be sent through an Android Parcel. Only the two booleans travel through
 * the parcel, packed into a single int: bit 1 is ticketList and bit 2 is needIntermediateEvents.
 * Both flags default to true.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class SearchOptions implements Parcelable {

    private boolean ticketList = true;

    private boolean needIntermediateEvents = true;

    private ProviderFilter[] domains;

    public SearchOptions() {
    }

    /**
     * Decodes the mask written by writeToParcel; a mask of 2 gives ticketList false and
     * needIntermediateEvents true.
     */
    public SearchOptions(Parcel source) {
        int mask = source.readInt();
        ticketList = (mask & 1) != 0;
        needIntermediateEvents = (mask & 2) != 0;
    }

    public final void setDomains(ProviderFilter[] domains) {
        this.domains = domains;
    }

    // Implementation of Parcelable
    @Override
    public final int describeContents() {
        return 0;
    }

    // Implementation of Parcelable
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int mask = 0;
        if (ticketList) {
            mask |= 1;
        }
        if (needIntermediateEvents) {
            mask |= 2;
        }
        // With both flags set, the mask written is 3.
        dest.writeInt(mask);
    }

    public static final Parcelable.Creator<SearchOptions> CREATOR =
            new Parcelable.Creator<SearchOptions>() {

                @Override
                public SearchOptions createFromParcel(Parcel in) {
                    return new SearchOptions(in);
                }

                @Override
                public SearchOptions[] newArray(int size) {
                    return new SearchOptions[size];
                }
            };

}
