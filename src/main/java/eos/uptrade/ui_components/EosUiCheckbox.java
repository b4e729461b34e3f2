package eos.uptrade.ui_components;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.checkbox.MaterialCheckBox;
import app.core.EmptyMarker21;

/**
 * Checkbox that uses the eosUiCheckboxStyle theme attribute as its default style.
 *
 */
public final class EosUiCheckbox extends MaterialCheckBox {
    public EosUiCheckbox(Context context) {
        // Mask 6 nulls attrs and uses R.attr.eosUiCheckboxStyle as the default style attribute.
        this(context, null, 0, 6, null);
    }

    public EosUiCheckbox(Context context, AttributeSet attrs) {
        // Mask 4 keeps attrs and defaults only the style attribute.
        this(context, attrs, 0, 4, null);
    }

    // Bits 2 and 4 of mask select the defaults for attributeSet and defStyleAttr.
    public EosUiCheckbox(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, EmptyMarker21 marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? R.attr.eosUiCheckboxStyle : defStyleAttr);
    }

    public EosUiCheckbox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
