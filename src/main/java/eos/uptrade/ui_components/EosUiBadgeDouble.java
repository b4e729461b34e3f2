/*
 * Shows a two-part badge with left and right texts split at a guideline, in either a normal or a
 * light variant. The type field picks the background drawable, both text appearances and the
 * default split ratio, while ratioPercentage positions the guideline. Each text or type setter
 * runs the matching update methods, which recompute visibility and styling and reapply background
 * and ratio. Because of this, the views must be bound before any setter runs.
 */
package eos.uptrade.ui_components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.core.ContextResources;
import kotlin.enums.EnumEntries;
import kotlin.text.StringsKt;
import kotlin.enums.EnumEntriesKt;
import app.core.EmptyMarker21;

public final class EosUiBadgeDouble extends ConstraintLayout {
    private final View badge;
    private final Guideline guideline;
    /**
     * Fraction passed unchanged to the guideline; it holds 0.5 until the constructor applies the
     * styled or default ratio.
     */
    private float ratioPercentage;
    private final TextView textViewLeft;
    private final TextView textViewRight;
    /**
     * Picks the backgrounds and text appearances, and is only changed through setType.
     */
    private Type type;

    /**
     * Ratio used when no custom ratio is set: 0.7 for DOUBLE, 0.4 for DOUBLE_LIGHT.
     */
    private float defaultRatio;

    /**
     * These are the possible modes for the EosUiBadgeDouble view. Currently, two types are supported:
     * DOUBLE: This is the normal badge style.
     * DOUBLE_LIGHT: This is the light badge style.
     */
    public enum Type {
        DOUBLE,
        DOUBLE_LIGHT;

        private static final EnumEntries<Type> entries = EnumEntriesKt.enumEntries(values());

        public static EnumEntries<Type> getEntries() {
            return entries;
        }
    }

    // Bits 2 and 4 of mask select the defaults for attributeSet and defStyleAttr.
    public EosUiBadgeDouble(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, EmptyMarker21 marker) {
        // With bit 4 set, the default style attribute is eosUiBadgeDoubleLightStyle, so mask 6
        // from the one-argument constructor also drops the attrs.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? R.attr.eosUiBadgeDoubleLightStyle : defStyleAttr);
    }

    public EosUiBadgeDouble(Context context) {
        this(context, null, 0, 6, null);
    }

    public EosUiBadgeDouble(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public EosUiBadgeDouble(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // type starts as DOUBLE_LIGHT, so defaultRatio below starts at 0.4f and is recomputed
        // once the attribute selects the type. setType never recomputes it.
        Type type = Type.DOUBLE_LIGHT;
        this.type = type;
        this.ratioPercentage = 0.5f;
        this.defaultRatio = type == Type.DOUBLE ? 0.7f : 0.4f;
        // The TypedArray is obtained before inflation, so the try/finally recycles it even if
        // inflating or binding the views throws.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.EosUiBadgeDouble, defStyleAttr, 0);
        try {
            View.inflate(context, R.layout.eos_ui_badge_double, this);
            View backgroundView = findViewById(R.id.badge_secondary_background);
            this.badge = backgroundView;
            View rightView = findViewById(R.id.badge_double_text_right);
            this.textViewRight = (TextView) rightView;
            View leftView = findViewById(R.id.badge_double_text_left);
            this.textViewLeft = (TextView) leftView;
            View guideView = findViewById(R.id.badge_double_guide);
            this.guideline = (Guideline) guideView;
            // A type attribute of 0, or none at all, gives DOUBLE; any other integer keeps the
            // DOUBLE_LIGHT set above. setType runs here while both texts are still empty, so both
            // text views start GONE.
            setType(obtainStyledAttributes.getInteger(R.styleable.EosUiBadgeDouble_eosUiBadgeDoubleType, 0) == 0 ? Type.DOUBLE : this.type);
            this.defaultRatio = this.type == Type.DOUBLE ? 0.7f : 0.4f;
            // eosUiBadgeDoubleCustomRatio overrides the type-based default. For example, type 0
            // with a ratio of 0.55 gives 0.55, and type 0 without a ratio gives 0.7.
            setRatioPercentage(obtainStyledAttributes.getFloat(R.styleable.EosUiBadgeDouble_eosUiBadgeDoubleCustomRatio, this.defaultRatio));
            setLeftText(obtainStyledAttributes.getString(R.styleable.EosUiBadgeDouble_eosUiBadgeDoubleLeftText));
            setRightText(obtainStyledAttributes.getString(R.styleable.EosUiBadgeDouble_eosUiBadgeDoubleRightText));
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    private final void updateBackground() {
        this.badge.setBackground(ContextResources.Drawables.get(getContext(), this.type == Type.DOUBLE ? R.drawable.eos_ui_badge_double_background : R.drawable.eos_ui_badge_double_light_background));
    }

    private final void updateLeftBadge() {
        TextView textView = this.textViewLeft;
        CharSequence leftText = getLeftText();
        boolean blank = true;
        // isBlank also treats whitespace-only text such as "  " as blank, so such text hides the
        // view just as null or empty text does.
        if (leftText != null && !StringsKt.isBlank(leftText)) {
            blank = false;
        }
        textView.setVisibility(blank ? View.GONE : View.VISIBLE);
        this.textViewLeft.setTextAppearance(this.type == Type.DOUBLE ? R.style.EosUiTextAppearance_Badge_Secondary : R.style.EosUiTextAppearance_Badge_Secondary_Light);
        // Background and ratio are reapplied on every text update, which is how a type change made
        // through setType reaches the background.
        updateBackground();
        updateRatio();
    }

    private final void updateRatio() {
        // The value is applied as given with no range check; 0.7 places the guideline at 70% of
        // the parent's span.
        this.guideline.setGuidelinePercent(this.ratioPercentage);
    }

    private final void updateRightBadge() {
        TextView textView = this.textViewRight;
        CharSequence rightText = getRightText();
        boolean blank = true;
        if (rightText != null && !StringsKt.isBlank(rightText)) {
            blank = false;
        }
        textView.setVisibility(blank ? View.GONE : View.VISIBLE);
        // In light mode the right text uses the bold light appearance, while the left uses the
        // plain light one.
        this.textViewRight.setTextAppearance(this.type == Type.DOUBLE ? R.style.EosUiTextAppearance_Badge_Secondary : R.style.EosUiTextAppearance_Badge_Secondary_Light_Bold);
        updateBackground();
        updateRatio();
    }

    public final CharSequence getLeftText() {
        return this.textViewLeft.getText();
    }

    public final float getRatioPercentage() {
        return this.ratioPercentage;
    }

    public final CharSequence getRightText() {
        return this.textViewRight.getText();
    }

    public final Type getType() {
        return this.type;
    }

    public final void setLeftText(CharSequence charSequence) {
        this.textViewLeft.setText(charSequence);
        updateLeftBadge();
    }

    public final void setRatioPercentage(float ratioPercentage) {
        this.ratioPercentage = ratioPercentage;
        // Changing the ratio moves only the guideline; visibility, styles and background stay as
        // they are.
        updateRatio();
    }

    public final void setRightText(CharSequence charSequence) {
        this.textViewRight.setText(charSequence);
        updateRightBadge();
    }

    public final void setType(Type value) {
        this.type = value;
        // Both sides are refreshed because each side's text appearance depends on the type.
        updateLeftBadge();
        updateRightBadge();
    }
}
