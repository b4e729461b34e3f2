package eos;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/** Text appearance of the option list. */
public final class MsStyleResources {
    public static final int EosUiTextAppearance_Title3 = R.style.EosUiTextAppearance_Title3;
}
