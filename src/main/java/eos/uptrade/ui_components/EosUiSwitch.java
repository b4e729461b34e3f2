/*
 * A Material switch that adds no behavior beyond its constructors, which fall back to the
 * library's switch style attribute when none is given.
 */
package eos.uptrade.ui_components;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.switchmaterial.SwitchMaterial;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EosUiSwitch extends SwitchMaterial {
    public EosUiSwitch(Context ctx) {
        this(ctx, null, 0, 6, null);
    }

    public EosUiSwitch(Context ctx, AttributeSet attrs) {
        this(ctx, attrs, 0, 4, null);
    }

    /**
     * Mask 6 nulls the attributes and selects the switch style; mask 4 only selects the style.
     */
    public /* synthetic */ EosUiSwitch(Context ctx, AttributeSet attrs, int styleAttr, int mask, DefaultConstructorMarker marker) {
        this(ctx, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? R.attr.eosUiSwitchStyle : styleAttr);
    }

    public EosUiSwitch(Context ctx, AttributeSet attrs, int styleAttr) {
        super(ctx, attrs, styleAttr);
    }
}
