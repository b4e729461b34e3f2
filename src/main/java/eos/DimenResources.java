/*
 * Re-exports six R.dimen ids as int constants named like the resources: payment list header
 * paddings, the payment list element spacing, a payment list horizontal margin, and the ticket
 * paddings that DimenIds also exposes.
 */
package eos;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/** Dimensions of the payment and ticket lists. */
public final class DimenResources {
    public static final int eos_ms_eos_payment_list_selection_header_padding_bottom = R.dimen.eos_ms_eos_payment_list_selection_header_padding_bottom;
    public static final int eos_ms_eos_payment_list_selection_header_padding_top = R.dimen.eos_ms_eos_payment_list_selection_header_padding_top;
    public static final int eos_ms_eos_payment_list_vertical_element_space = R.dimen.eos_ms_eos_payment_list_vertical_element_space;
    public static final int eos_ms_eos_ticket_list_ticket_padding_horizontal = R.dimen.eos_ms_eos_ticket_list_ticket_padding_horizontal;
    public static final int eos_ms_eos_ticket_list_ticket_padding_vertical = R.dimen.eos_ms_eos_ticket_list_ticket_padding_vertical;
    public static final int eos_ms_tickeos_payment_list_margin_horizontal_fix = R.dimen.eos_ms_tickeos_payment_list_margin_horizontal_fix;
}
