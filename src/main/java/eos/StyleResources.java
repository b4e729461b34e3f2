package eos;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/** Text appearance of the trip list. */
public final class StyleResources {
    public static final int EosUiTextAppearance_Headline1 = R.style.EosUiTextAppearance_Headline1;
}
