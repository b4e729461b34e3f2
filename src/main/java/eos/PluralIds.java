/*
 * Re-exports four R.plurals ids. Each one resolves through Resources.getQuantityString, where the
 * count selects the form: in English, for example, 1 picks "one" and any other count picks
 * "other".
 */
package eos;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/** Quantity strings of the shop. */
public final class PluralIds {
    public static final int eos_ms_tickeos_talkback_cart_menu = R.plurals.eos_ms_tickeos_talkback_cart_menu;
    public static final int eos_ms_tickeos_ticket_list_credits_footer = R.plurals.eos_ms_tickeos_ticket_list_credits_footer;
    public static final int eos_ms_tickeos_ticket_list_expired_footer = R.plurals.eos_ms_tickeos_ticket_list_expired_footer;
    public static final int eos_ms_tickeos_ticket_list_valid_footer = R.plurals.eos_ms_tickeos_ticket_list_valid_footer;
}
