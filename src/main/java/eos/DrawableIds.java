/*
 * Re-exports thirty-five drawable resource ids from the app's R class as int constants named
 * exactly like the resources. Each value is the id assigned in R, not the drawable itself; loading
 * the drawable still needs a Context or Resources. The fields come in two groups: the eos_ms_
 * drawables come first, then the eos_ui_ icon set.
 */
package eos;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/** Drawables of the app under the names the shop code uses. */
public final class DrawableIds {
    /**
     * The eos_ms_ group covers the app icon, empty and fallback images, a payment logo, the
     * default user image, several action and badge icons, the list divider and a widget image.
     */
    public static final int eos_ms_app_icon = R.drawable.eos_ms_app_icon;
    public static final int eos_ms_empty = R.drawable.eos_ms_empty;
    public static final int eos_ms_fallback_pixel = R.drawable.eos_ms_fallback_pixel;
    public static final int eos_ms_payment_logo_unknown = R.drawable.eos_ms_payment_logo_unknown;
    public static final int eos_ms_tickeos_default_user_image = R.drawable.eos_ms_tickeos_default_user_image;
    public static final int eos_ms_tickeos_ic_action_overflow_light_horizontal_error = R.drawable.eos_ms_tickeos_ic_action_overflow_light_horizontal_error;
    public static final int eos_ms_tickeos_ic_action_place = R.drawable.eos_ms_tickeos_ic_action_place;
    public static final int eos_ms_tickeos_ic_badge_check_mask = R.drawable.eos_ms_tickeos_ic_badge_check_mask;
    public static final int eos_ms_tickeos_ic_badge_info = R.drawable.eos_ms_tickeos_ic_badge_info;
    public static final int eos_ms_tickeos_ic_future_ticket = R.drawable.eos_ms_tickeos_ic_future_ticket;
    public static final int eos_ms_tickeos_icon_buy = R.drawable.eos_ms_tickeos_icon_buy;
    public static final int eos_ms_tickeos_icon_purchases = R.drawable.eos_ms_tickeos_icon_purchases;
    public static final int eos_ms_tickeos_listview_divider = R.drawable.eos_ms_tickeos_listview_divider;
    public static final int eos_ms_ticket_widget_cell_purchase_static_image = R.drawable.eos_ms_ticket_widget_cell_purchase_static_image;
    /**
     * Here the eos_ui_ icons begin, in alphabetical order except eos_ui_ic_info_fill. Cart,
     * credits, email, external_link, idcard, info_fill and list also appear in MsDrawableResources
     * with the same ids.
     */
    public static final int eos_ui_ic_calendar_day = R.drawable.eos_ui_ic_calendar_day;
    public static final int eos_ui_ic_camera = R.drawable.eos_ui_ic_camera;
    public static final int eos_ui_ic_cart = R.drawable.eos_ui_ic_cart;
    public static final int eos_ui_ic_info_fill = R.drawable.eos_ui_ic_info_fill;
    public static final int eos_ui_ic_city = R.drawable.eos_ui_ic_city;
    public static final int eos_ui_ic_credits = R.drawable.eos_ui_ic_credits;
    public static final int eos_ui_ic_discount = R.drawable.eos_ui_ic_discount;
    public static final int eos_ui_ic_email = R.drawable.eos_ui_ic_email;
    public static final int eos_ui_ic_external_link = R.drawable.eos_ui_ic_external_link;
    public static final int eos_ui_ic_idcard = R.drawable.eos_ui_ic_idcard;
    public static final int eos_ui_ic_list = R.drawable.eos_ui_ic_list;
    public static final int eos_ui_ic_map_marked = R.drawable.eos_ui_ic_map_marked;
    public static final int eos_ui_ic_medal = R.drawable.eos_ui_ic_medal;
    public static final int eos_ui_ic_mobile = R.drawable.eos_ui_ic_mobile;
    public static final int eos_ui_ic_more = R.drawable.eos_ui_ic_more;
    public static final int eos_ui_ic_person = R.drawable.eos_ui_ic_person;
    public static final int eos_ui_ic_placeholder_image = R.drawable.eos_ui_ic_placeholder_image;
    public static final int eos_ui_ic_sdcard = R.drawable.eos_ui_ic_sdcard;
    public static final int eos_ui_ic_special_earth = R.drawable.eos_ui_ic_special_earth;
    public static final int eos_ui_ic_ticket = R.drawable.eos_ui_ic_ticket;
    public static final int eos_ui_ic_time = R.drawable.eos_ui_ic_time;
}
