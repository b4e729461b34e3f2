/*
 * A ticket trip model that Gson fills from JSON through the SerializedName fields and that can
 * also be passed through an Android Parcel. writeToParcel and the Parcel constructor must use the
 * same field order: id, name, description, validFrom, validTo, validityText, tickets. A null date
 * is written as -1 milliseconds and read back as null. ticketId is transient, so Gson skips it,
 * but it is still written to the parcel.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class TicketTrip extends BaseModel implements Parcelable {

    /**
     * Kept out of JSON by the transient modifier and set only through a constructor or the parcel.
     */
    public transient long ticketId;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("validFrom")
    private Date validFrom;

    @SerializedName("validTo")
    private Date validTo;

    @SerializedName("validityText")
    private String validityText;

    @SerializedName("tickets")
    private List<String> tickets;
    public static final Companion Companion = new Companion();
    public static final Parcelable.Creator<TicketTrip> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            return new TicketTrip(source);
        }

        @Override
        public final Object[] newArray(int size) {
            return new TicketTrip[size];
        }
    };

    public TicketTrip(Parcel source) {
        // Delegating first creates an empty tickets list, which readStringList then fills in
        // place.
        this(0);
        Intrinsics.checkNotNullParameter(source, "source");
        this.ticketId = source.readLong();
        this.name = source.readString();
        this.description = source.readString();
        long validMs = source.readLong();
        // -1 marks a date that was null when written.
        this.validFrom = validMs != -1L ? new Date(validMs) : null;
        long validToMs = source.readLong();
        this.validTo = validToMs != -1L ? new Date(validToMs) : null;
        this.validityText = source.readString();
        // Appends the parcelled strings to the empty list created by the delegated constructor.
        source.readStringList(this.tickets);
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getName() {
        return this.name;
    }

    public final List<String> getTickets() {
        return this.tickets;
    }

    public final Date getValidFrom() {
        return this.validFrom;
    }

    public final Date getValidTo() {
        return this.validTo;
    }

    public final String getValidityText() {
        return this.validityText;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeLong(this.ticketId);
        dest.writeString(this.name);
        dest.writeString(this.description);
        // -1 is the marker that the Parcel constructor reads back as a null date.
        long validFromTime = -1L;
        if (this.validFrom != null) {
            Date validFrom = this.validFrom;
            Intrinsics.checkNotNull(validFrom);
            validFromTime = validFrom.getTime();
        }
        dest.writeLong(validFromTime);
        long validToTime = -1L;
        if (this.validTo != null) {
            Date validTo = this.validTo;
            Intrinsics.checkNotNull(validTo);
            validToTime = validTo.getTime();
        }
        dest.writeLong(validToTime);
        dest.writeString(this.validityText);
        // Written last to match the read order in the Parcel constructor.
        dest.writeStringList(this.tickets);
    }

    public TicketTrip(long ticketId, String name, String description, Date validFrom, Date validTo, String validityText, List<String> tickets) {
        super();
        // tickets is the only argument required to be non-null; the text fields and the dates may
        // be null.
        Intrinsics.checkNotNullParameter(tickets, "tickets");
        this.ticketId = ticketId;
        this.name = name;
        this.description = description;
        this.validFrom = validFrom;
        this.validTo = validTo;
        this.validityText = validityText;
        this.tickets = tickets;
    }

    /**
     * The int argument is ignored; every field starts null or zero except tickets, which starts as
     * an empty list.
     */
    public TicketTrip(int placeholder) {
        this(0L, null, null, null, null, null, new ArrayList());
    }

    /**
     * Gives Gson a no-argument constructor, so tickets stays an empty list rather than null when
     * the JSON has no "tickets" key.
     */
    public TicketTrip() {
        this(0);
    }

    public static final class Companion {
    }
}
