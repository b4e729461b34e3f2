package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * The attributes TicketBackground reads: bottom inset, border width and top inset, in this order.
 */
public final class TicketAttrs {

    public static final int[] ATTRS = R.styleable.TicketBackground;

    private TicketAttrs() {
    }
}
