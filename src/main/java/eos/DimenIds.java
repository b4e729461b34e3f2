/*
 * Re-exports seven R.dimen ids as int constants named like the resources: list item margins,
 * ticket paddings, product list divider paddings and the text badge size. Each field holds the id,
 * not the size, so a caller still resolves it through Resources.
 */
package eos;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/** Dimensions of the shop lists. */
public final class DimenIds {
    /**
     * The same two margin ids are also exposed by DimensionIds.
     */
    public static final int eos_ms_eos_default_list_item_margin_horizontal = R.dimen.eos_ms_eos_default_list_item_margin_horizontal;
    public static final int eos_ms_eos_default_list_item_margin_vertical = R.dimen.eos_ms_eos_default_list_item_margin_vertical;
    public static final int eos_ms_eos_ticket_list_ticket_padding_horizontal = R.dimen.eos_ms_eos_ticket_list_ticket_padding_horizontal;
    public static final int eos_ms_eos_ticket_list_ticket_padding_vertical = R.dimen.eos_ms_eos_ticket_list_ticket_padding_vertical;
    public static final int eos_ms_tickeos_product_list_divider_padding_horizontal = R.dimen.eos_ms_tickeos_product_list_divider_padding_horizontal;
    public static final int eos_ms_tickeos_product_list_divider_padding_vertical = R.dimen.eos_ms_tickeos_product_list_divider_padding_vertical;
    public static final int eos_ms_tickeos_text_badge_size = R.dimen.eos_ms_tickeos_text_badge_size;
}
