/*
 * A plain view whose only content is a wave drawable set as its background, built from a context
 * wrapped in the wave widget's theme overlay.
 */
package eos.uptrade.ui_components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;
import eos.uptrade.ui_components.drawable.WaveDrawable;

public final class EosUiWaveView extends View {
    public EosUiWaveView(Context ctx) {
        this(ctx, null, 0, 6, null);
    }

    public EosUiWaveView(Context ctx, AttributeSet attrs) {
        this(ctx, attrs, 0, 4, null);
    }

    public EosUiWaveView(Context ctx, AttributeSet attrs, int styleAttr) {
        super(MaterialThemeOverlay.wrap(ctx, attrs, styleAttr, R.style.EosUi_Widget_Wave), attrs, styleAttr);
        Context context = getContext();
        // Built from getContext() rather than ctx, so the drawable receives the overlaid context
        // instead of the caller's.
        setBackground(new WaveDrawable(context));
    }

    public /* synthetic */ EosUiWaveView(Context context, AttributeSet attributeSet, int styleAttr, int mask, DefaultConstructorMarker marker) {
        // Mask bit 2 nulls the attributes and bit 4 selects the wave view style.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? R.attr.eosUiWaveViewStyle : styleAttr);
    }
}
