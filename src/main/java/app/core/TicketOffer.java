/*
 * Holds a ticket activation offer: button text, duration and latest validity end. Gson fills it
 * through the serialized names, or fromResponse copies it from a TicketActivationItemDto.
 */
package app.core;

import java.time.Instant;
import java.util.Date;
import com.google.gson.annotations.SerializedName;

public class TicketOffer {

    @SerializedName("button_text")
    private String buttonText;
    private long duration;
    @SerializedName("max_validity_end")
    private Date maxValidityEnd;


    /**
     * Compares only duration and buttonText. Two offers that differ only in maxValidityEnd are
     * equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof TicketOffer) {
            TicketOffer that = (TicketOffer) obj;
            if (this.duration != that.duration) {
                return false;
            }

            String a1 = this.buttonText;
            String a2 = that.buttonText;
            if (a1 != null) {
                return a1.equals(a2);
            } else {
                if (a2 != null) {
                    return false;
                }
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Uses the same two fields as equals: 31 times the text hash plus the long folded to an int.
     * Example: null text and duration 60 give 60.
     */
    @Override
    public final int hashCode() {
        String a1 = this.buttonText;
        int a2 = 0;
        if (a1 != null) {
            a2 = a1.hashCode();
        }
        int j1 = 31 * a2;
        long a3 = this.duration;
        return j1 + ((int) (a3 ^ (a3 >>> 32)));
    }

    public final String getButtonText() {
        return this.buttonText;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final Date getMaxValidityEnd() {
        return this.maxValidityEnd;
    }

    /**
     * now is passed through to the date conversion. The other two fields are copied unchanged.
     */
    public static TicketOffer fromResponse(TicketActivationItemDto source, Instant now) {
        TicketOffer base = new TicketOffer();
        base.buttonText = source.getButtonText();
        base.duration = source.getDuration();
        // The validity end is read as Berlin time by the Berlin helper.
        base.maxValidityEnd = BerlinTimeUtils.toBerlinDate(source.getMaxValidityEnd(), now);
        return base;
    }
}
