package app.core;

import com.google.gson.annotations.SerializedName;

import java.time.Instant;
import java.util.Objects;

/**
 * The activation offer of a ticket: the return trip that can still be activated. Without the
 * return_trip key it stays null and the ticket counts as not activatable.
 */
public class TicketMobile {

    @SerializedName("return_trip")
    private TicketOffer returnTrip;

    /**
     * Dates of the offer are read as Berlin time, like the ticket's own.
     */
    public static TicketMobile create(final TicketActivationDto dto, final Instant metaDataRetrievalTime) {
        final TicketMobile mobile = new TicketMobile();
        mobile.returnTrip = dto.getReturnTrip() == null ? null : TicketOffer.fromResponse(dto.getReturnTrip(), metaDataRetrievalTime);
        return mobile;
    }

    public final TicketOffer getReturnTrip() {
        return returnTrip;
    }

    public final boolean isActivated() {
        return returnTrip != null;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof TicketMobile)) return false;
        return Objects.equals(returnTrip, ((TicketMobile) o).returnTrip);
    }

    @Override
    public final int hashCode() {
        return returnTrip != null ? returnTrip.hashCode() : 0;
    }
}
