/*
 * Plain ProgressBar for EosUiProgressbarInterface that dims itself through an alpha fraction when
 * disabled. Each colour list is applied to two tint targets so the track and the fill follow it
 * together. The shorter constructors go through a mask constructor that fills omitted arguments
 * with defaults and ends at the four-argument constructor.
 */
package eos.uptrade.ui_components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import eos.uptrade.ui_components.utility.EosUiViewUtilitiesKt;
import app.core.EmptyMarker21;

public final class EosUiProgressbarSimple extends ProgressBar implements EosUiProgressbarInterface {
    public EosUiProgressbarSimple(Context context) {
        // Mask 14 sets bits 2, 4 and 8, so attrs become null, defStyleAttr 0 and defStyleRes the
        // EosUi progress bar style; mask 12 keeps attrs, and mask 8 also keeps defStyleAttr.
        this(context, null, 0, 0, 14, null);
    }

    public EosUiProgressbarSimple(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0, 12, null);
    }

    public EosUiProgressbarSimple(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0, 8, null);
    }

    public EosUiProgressbarSimple(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        Context context = getContext();
        setAlpha(EosUiViewUtilitiesKt.getFraction(context, enabled ? R.fraction.eos_ui_alpha_enabled : R.fraction.eos_ui_alpha_disabled));
    }

    @Override
    public void setProgressBackgroundColorStateList(ColorStateList colors) {
        // Tints both the progress background and the view's own background with the same list.
        setProgressBackgroundTintList(colors);
        setBackgroundTintList(colors);
    }

    @Override
    public void setProgressColorStateList(ColorStateList colors) {
        setProgressTintList(colors);
        // Covering the indeterminate drawable keeps the colour when the bar runs in indeterminate
        // mode.
        setIndeterminateTintList(colors);
    }

    // Each set bit in defaultsMask replaces the matching argument with its default.
    public EosUiProgressbarSimple(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, int defaultsMask, EmptyMarker21 marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr, (defaultsMask & 8) != 0 ? R.style.EosUi_Widget_Progressbar : defStyleRes);
    }
}
