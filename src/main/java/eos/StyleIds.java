package eos;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/** Text appearances and list item style attributes used by the shop lists. */
public final class StyleIds {
    public static final int EosUiTextAppearance_Title3 = R.style.EosUiTextAppearance_Title3;
    public static final int eosUiListItemIconLabelStyle = R.attr.eosUiListItemIconLabelStyle;
    public static final int eosUiListItemImageStyle = R.attr.eosUiListItemImageStyle;
}
