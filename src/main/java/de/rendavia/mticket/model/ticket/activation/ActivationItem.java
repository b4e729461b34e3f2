package de.rendavia.mticket.model.ticket.activation;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.Objects;

/**
 * One activation offer of a ticket (e.g. the return trip): the button text, how long the
 * activation lasts and the latest end of the activated validity.
 */
public class ActivationItem {

    @SerializedName("button_text")
    private String buttonText;
    @SerializedName("duration")
    private long duration;
    @SerializedName("max_validity_end")
    private Date maxValidityEnd;

    public String getButtonText() {
        return buttonText;
    }

    public long getDuration() {
        return duration;
    }

    public Date getMaxValidityEnd() {
        return maxValidityEnd;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ActivationItem)) return false;
        ActivationItem that = (ActivationItem) o;
        return duration == that.duration && Objects.equals(buttonText, that.buttonText)
                && Objects.equals(maxValidityEnd, that.maxValidityEnd);
    }

    @Override
    public int hashCode() {
        return Objects.hash(buttonText, duration, maxValidityEnd);
    }
}
