/*
 * A Material text view that adds no behavior; when constructed without a style attribute it uses
 * the library's body text style.
 */
package eos.uptrade.ui_components;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textview.MaterialTextView;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EosUiText extends MaterialTextView {
    public EosUiText(Context ctx) {
        this(ctx, null, 0, 6, null);
    }

    public EosUiText(Context ctx, AttributeSet attrs) {
        this(ctx, attrs, 0, 4, null);
    }

    public /* synthetic */ EosUiText(Context ctx, AttributeSet attrs, int styleAttr, int mask, DefaultConstructorMarker marker) {
        // Mask bit 2 nulls the attributes and bit 4 selects the body text style; the one-argument
        // constructor passes 6 for both.
        this(ctx, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? R.attr.eosUiTextBodyStyle : styleAttr);
    }

    public EosUiText(Context ctx, AttributeSet attrs, int styleAttr) {
        super(ctx, attrs, styleAttr);
    }
}
