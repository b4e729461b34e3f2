/*
 * Re-exports forty-three theme attribute ids from the app's R class as int constants named like
 * the attributes. These are R.attr ids, not values. A caller resolves each one against a theme,
 * for example through Theme.resolveAttribute or obtainStyledAttributes. The result is the style,
 * color, dimension or drawable the current theme assigns, so it changes with the theme while the
 * id stays the same.
 */
package eos;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/** Theme attributes of the app under the names the shop code uses. */
public final class MsThemeResources {
    /**
     * The eosUi attributes come first: button styles, the primary color, list item margins, the
     * divider icon, icon tint, list item styles, the station search result style, text styles and
     * the user card style.
     */
    public static final int eosUiButtonAddStyle = R.attr.eosUiButtonAddStyle;
    public static final int eosUiButtonPrimaryStyle = R.attr.eosUiButtonPrimaryStyle;
    public static final int eosUiColorPrimary = R.attr.eosUiColorPrimary;
    /**
     * These margins resolve through the theme, unlike the fixed R.dimen margin ids in DimenIds and
     * DimensionIds.
     */
    public static final int eosUiDimListItemMarginHorizontal = R.attr.eosUiDimListItemMarginHorizontal;
    public static final int eosUiDimListItemMarginVertical = R.attr.eosUiDimListItemMarginVertical;
    public static final int eosUiDividerIcon = R.attr.eosUiDividerIcon;
    /**
     * The list item styles that follow cover avatar, icon, label, payment and subtitle rows. A
     * caller typically passes one as the defStyleAttr when creating the matching view.
     */
    public static final int eosUiIconTint = R.attr.eosUiIconTint;
    public static final int eosUiListItemAvatarSelectionStyle = R.attr.eosUiListItemAvatarSelectionStyle;
    public static final int eosUiListItemAvatarStyle = R.attr.eosUiListItemAvatarStyle;
    public static final int eosUiListItemIconImageStyle = R.attr.eosUiListItemIconImageStyle;
    public static final int eosUiListItemIconLabelStyle = R.attr.eosUiListItemIconLabelStyle;
    public static final int eosUiListItemIconSelectionStyle = R.attr.eosUiListItemIconSelectionStyle;
    public static final int eosUiListItemIconStepperStyle = R.attr.eosUiListItemIconStepperStyle;
    public static final int eosUiListItemIconStyle = R.attr.eosUiListItemIconStyle;
    public static final int eosUiListItemIconToggleStyle = R.attr.eosUiListItemIconToggleStyle;
    public static final int eosUiListItemLabelStyle = R.attr.eosUiListItemLabelStyle;
    public static final int eosUiListItemPaymentCardStyle = R.attr.eosUiListItemPaymentCardStyle;
    public static final int eosUiListItemPaymentImageStyle = R.attr.eosUiListItemPaymentImageStyle;
    public static final int eosUiListItemPaymentSmallStyle = R.attr.eosUiListItemPaymentSmallStyle;
    public static final int eosUiListItemSubtitle = R.attr.eosUiListItemSubtitle;
    public static final int eosUiStationSearchResultStyle = R.attr.eosUiStationSearchResultStyle;
    public static final int eosUiTextBodyStyle = R.attr.eosUiTextBodyStyle;
    public static final int eosUiTextHeadlineStyle = R.attr.eosUiTextHeadlineStyle;
    public static final int eosUiTextInputStyle = R.attr.eosUiTextInputStyle;
    public static final int eosUiTextSubtitleStyle = R.attr.eosUiTextSubtitleStyle;
    public static final int eosUiUserCardStyle = R.attr.eosUiUserCardStyle;
    /**
     * From here on come the eos_ms_tickeos_ attributes: action bar background and text, drawer
     * scrim color, date slider text colors for past, today and future, and text colors for
     * description and request states.
     */
    public static final int eos_ms_tickeos_actionbar_background = R.attr.eos_ms_tickeos_actionbar_background;
    public static final int eos_ms_tickeos_actionbar_text = R.attr.eos_ms_tickeos_actionbar_text;
    public static final int eos_ms_tickeos_drawer_scrim_color = R.attr.eos_ms_tickeos_drawer_scrim_color;
    public static final int eos_ms_tickeos_text_color_date_slider_future = R.attr.eos_ms_tickeos_text_color_date_slider_future;
    public static final int eos_ms_tickeos_text_color_date_slider_past = R.attr.eos_ms_tickeos_text_color_date_slider_past;
    public static final int eos_ms_tickeos_text_color_date_slider_today = R.attr.eos_ms_tickeos_text_color_date_slider_today;
    public static final int eos_ms_tickeos_text_color_description = R.attr.eos_ms_tickeos_text_color_description;
    public static final int eos_ms_tickeos_text_color_error = R.attr.eos_ms_tickeos_text_color_error;
    public static final int eos_ms_tickeos_text_color_loading = R.attr.eos_ms_tickeos_text_color_loading;
    public static final int eos_ms_tickeos_text_color_success = R.attr.eos_ms_tickeos_text_color_success;
    public static final int eos_ms_tickeos_text_color_wrong_device = R.attr.eos_ms_tickeos_text_color_wrong_device;
    /**
     * The ticket status text attributes cover error, loading, success and wrong_device, like the
     * text color ones above, plus a disabled state.
     */
    public static final int eos_ms_tickeos_ticket_status_text_disabled = R.attr.eos_ms_tickeos_ticket_status_text_disabled;
    public static final int eos_ms_tickeos_ticket_status_text_error = R.attr.eos_ms_tickeos_ticket_status_text_error;
    public static final int eos_ms_tickeos_ticket_status_text_loading = R.attr.eos_ms_tickeos_ticket_status_text_loading;
    public static final int eos_ms_tickeos_ticket_status_text_success = R.attr.eos_ms_tickeos_ticket_status_text_success;
    public static final int eos_ms_tickeos_ticket_status_text_wrong_device = R.attr.eos_ms_tickeos_ticket_status_text_wrong_device;
    /**
     * The last attribute is a widget button background, which a caller resolves to a drawable or
     * color through the theme.
     */
    public static final int eos_ms_tickeos_widget_button_background = R.attr.eos_ms_tickeos_widget_button_background;
}
