/*
 * Gson model for the security dots content. No field has an initialiser, so an absent key leaves
 * count, both sizes, distance and speed at 0, both colours null and the direction not reversed.
 */
package de.rendavia.mticket.model.ticket;

import com.google.gson.annotations.SerializedName;

/**
 * Content "security_dots": count dots (size_default, color_default, distance apart, dp) over which
 * an active dot (size_active, color_active) runs at speed, reversed when direction_reversed.
 */
public class TicketHeaderContentSecurityDots extends TicketHeaderContent {
    private int count;
    @SerializedName("color_default")
    private String colorDefault;
    @SerializedName("color_active")
    private String colorActive;
    @SerializedName("size_default")
    private int sizeDefault;
    @SerializedName("size_active")
    private int sizeActive;
    /**
     * Speed is the only float here, so fractional JSON values are kept where the int fields would
     * reject them.
     */
    private float speed;
    @SerializedName("direction_reversed")
    private boolean directionReversed;
    private int distance;

    /**
     * The no-argument constructor lets Gson create the object with type already set to
     * "security_dots" before it fills the fields from JSON.
     */
    public TicketHeaderContentSecurityDots() {
        super("security_dots");
    }

    public int getCount() {
        return count;
    }

    public String getColorDefault() {
        return colorDefault;
    }

    public String getColorActive() {
        return colorActive;
    }

    public int getSizeDefault() {
        return sizeDefault;
    }

    public int getSizeActive() {
        return sizeActive;
    }

    public float getSpeed() {
        return speed;
    }

    public boolean isDirectionReversed() {
        return directionReversed;
    }

    public int getDistance() {
        return distance;
    }
}
