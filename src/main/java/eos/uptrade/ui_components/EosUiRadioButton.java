/*
 * Material radio button whose one- and two-argument constructors take their default style from the
 * eosUiRadioButtonStyle theme attribute, so a theme can restyle it in one place.
 */
package eos.uptrade.ui_components;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.radiobutton.MaterialRadioButton;

public final class EosUiRadioButton extends MaterialRadioButton {

    public EosUiRadioButton(Context context) {
        this(context, null);
    }

    public EosUiRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.eosUiRadioButtonStyle);
    }

    public EosUiRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
