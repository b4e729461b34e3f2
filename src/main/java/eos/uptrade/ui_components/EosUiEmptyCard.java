/*
 * Shows a card with a headline text and an optional icon, inflated from a layout whose two child
 * views are bound once in the three-argument constructor. The styled headline and icon attributes
 * are applied through the public setters. These only assign content and leave each view's
 * visibility as the layout defines it.
 */
package eos.uptrade.ui_components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.EmptyMarker21;

/**
 * Represents an empty card with headline and icon.
 *
 * Attributes:
 *   eosUiEmptyCardHeadline: The headline text to be displayed.
 *
 *   eosUiEmptyCardIcon: The icon to be displayed if any exists. Optional.
 *
 */
public final class EosUiEmptyCard extends FrameLayout {
    private final TextView headlineView;
    private final ImageView iconView;

    public EosUiEmptyCard(Context context) {
        // Mask 6 drops the attrs and uses eosUiEmptyCardStyle as the default style attribute; mask
        // 4 in the next constructor only replaces defStyleAttr.
        this(context, null, 0, 6, null);
    }

    public EosUiEmptyCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    // Bits 2 and 4 of mask select the defaults for attributeSet and defStyleAttr.
    public EosUiEmptyCard(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, EmptyMarker21 marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? R.attr.eosUiEmptyCardStyle : defStyleAttr);
    }

    public EosUiEmptyCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before the lookups, which need the children attached to this frame.
        View.inflate(context, R.layout.eos_ui_empty_card, this);
        View foundHeadline = findViewById(R.id.eos_ui_empty_card_headline);
        this.headlineView = (TextView) foundHeadline;
        View foundIcon = findViewById(R.id.eos_ui_empty_card_icon);
        this.iconView = (ImageView) foundIcon;
        int[] styleable = R.styleable.EosUiEmptyCard;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, styleable, defStyleAttr, 0);
        setHeadlineText(obtainStyledAttributes.getText(R.styleable.EosUiEmptyCard_eosUiEmptyCardHeadline));
        setIconDrawable(obtainStyledAttributes.getDrawable(R.styleable.EosUiEmptyCard_eosUiEmptyCardIcon));
        // Recycled only after both reads, since the TypedArray must not be used afterwards.
        obtainStyledAttributes.recycle();
    }

    public final CharSequence getHeadlineText() {
        return this.headlineView.getText();
    }

    public final Drawable getIconDrawable() {
        return this.iconView.getDrawable();
    }

    public final void setHeadlineText(CharSequence charSequence) {
        this.headlineView.setText(charSequence);
    }

    public final void setIconDrawable(Drawable drawable) {
        // A null drawable clears the image but leaves the icon view's visibility unchanged.
        this.iconView.setImageDrawable(drawable);
    }
}
