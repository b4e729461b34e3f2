/*
 * Gson-mapped ticket header settings: one renderer per ticket state (global, valid, warn, future,
 * invalid and two return-trip states), a warn time and layout values, exposed through getters,
 * with getWarnTime serving WarnTimeSource.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

public class TicketHeader implements WarnTimeSource, PeriodSource {

    /**
     * No getter exposes type; it appears only in toString.
     */
    private String type = "";

    /**
     * Renderers stay null when their key is missing from the JSON; fields without an annotation
     * map to keys of the same name, such as "valid".
     */
    private TicketRenderer global;
    private TicketRenderer valid = null;
    private TicketRenderer warn = null;
    private TicketRenderer future = null;
    private TicketRenderer invalid = null;

    @SerializedName("return_trip_activation_pending")
    private TicketRenderer returnTripActivationPending = null;

    @SerializedName("return_trip_valid")
    private TicketRenderer returnTripValid = null;

    /**
     * Defaults to 120 when the key is absent, since Gson fills fields after the implicit
     * no-argument constructor has run.
     */
    @SerializedName("warn_time")
    private int warnTime = 120;

    /**
     * Header height in dp (security dots are sized from it), 50 unless set; fixed marks a header the
     * ticket pages are laid under; cell_unit is the VDV header's grid unit in dp.
     */
    private int height = 50;
    /**
     * Stays false, and cellUnit stays 0, unless the JSON sets them.
     */
    private boolean fixed;

    @SerializedName("cell_unit")
    private int cellUnit;

    public final TicketRenderer getGlobal() {
        return global;
    }

    public final TicketRenderer getValid() {
        return valid;
    }

    public final TicketRenderer getWarn() {
        return warn;
    }

    public final TicketRenderer getFuture() {
        return future;
    }

    public final TicketRenderer getInvalid() {
        return invalid;
    }

    public final TicketRenderer getReturnTripActivationPending() {
        return returnTripActivationPending;
    }

    public final TicketRenderer getReturnTripValid() {
        return returnTripValid;
    }

    public final int getHeight() {
        return height;
    }

    public final boolean isFixed() {
        return fixed;
    }

    public final int getCellUnit() {
        return cellUnit;
    }

    @Override
    public final int getWarnTime() {
        return warnTime;
    }

    @Override
    public final String toString() {
        // Labels the output TicketHeader2 and leaves out height, fixed and cellUnit.
        return "TicketHeader2{" +
                "type='" + type + '\'' +
                ", global=" + global +
                ", valid=" + valid +
                ", warn=" + warn +
                ", future=" + future +
                ", invalid=" + invalid +
                ", returnTripActivationPending=" + returnTripActivationPending +
                ", returnTripValid=" + returnTripValid +
                ", warnTime=" + warnTime +
                '}';
    }
}
