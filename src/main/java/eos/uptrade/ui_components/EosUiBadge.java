/*
 * Text badge with an optional icon at its start edge. It hides itself when its text is null or
 * blank and lowers its alpha when disabled.
 */
package eos.uptrade.ui_components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.google.android.material.textview.MaterialTextView;
import eos.uptrade.ui_components.utility.EosUiViewUtilitiesKt;

import kotlin.text.StringsKt;

public final class EosUiBadge extends MaterialTextView {
    private Drawable iconDrawable;

    public EosUiBadge(Context context) {
        this(context, null, 0);
    }

    public EosUiBadge(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EosUiBadge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final CharSequence getBadgeText() {
        return this.getText();
    }

    public final void setBadgeText(CharSequence value) {
        this.setText(value);
        // Blank text such as "  " counts as empty; 8 is View.GONE and 0 is View.VISIBLE.
        this.setVisibility(value == null || StringsKt.isBlank(value) ? 8 : 0);
    }

    public final Drawable getIconDrawable() {
        return this.iconDrawable;
    }

    /**
     * The drawable is kept in a field for the getter and drawn at the start edge (the right side
     * in right-to-left layouts) at its intrinsic size; null removes the icon.
     */
    public final void setIconDrawable(Drawable value) {
        this.iconDrawable = value;
        this.setCompoundDrawablesRelativeWithIntrinsicBounds(value, null, null, null);
    }

    public final void setIconDrawableRes(int value) {
        this.setIconDrawable(ContextCompat.getDrawable(this.getContext(), value));
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Uses the same enabled and disabled alpha fractions as EosUiAvatar.
        this.setAlpha(EosUiViewUtilitiesKt.getFraction(this.getContext(), enabled ? R.fraction.eos_ui_alpha_enabled : R.fraction.eos_ui_alpha_disabled));
    }
}
