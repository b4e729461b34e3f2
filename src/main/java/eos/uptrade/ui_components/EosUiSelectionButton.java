/*
 * A Material text view that acts as a selection button, whose text appearance and icon tint follow
 * the view's activated state. The constructor reads text, a headline, and top and left icons from
 * styled attributes. Each setter that changes what is shown reapplies the style for the current
 * isActivated() value. setActivated restyles from its argument before handing the state to the
 * superclass. The headline is not stored separately: getHeadlineText and setHeadlineText read and
 * write the view's own text.
 */
package eos.uptrade.ui_components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.google.android.material.textview.MaterialTextView;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.core.ContextAttrExtensionsKt;

public final class EosUiSelectionButton extends MaterialTextView {
    private Drawable iconLeft;
    private Drawable iconTop;

    public EosUiSelectionButton(Context ctx) {
        this(ctx, null, 0, 0, 14, null);
    }

    public EosUiSelectionButton(Context ctx, AttributeSet attrs) {
        this(ctx, attrs, 0, 0, 12, null);
    }

    public EosUiSelectionButton(Context ctx, AttributeSet attrs, int styleAttr) {
        this(ctx, attrs, styleAttr, 0, 8, null);
    }

    public /* synthetic */ EosUiSelectionButton(Context ctx, AttributeSet attrs, int styleAttr, int styleRes, int mask, DefaultConstructorMarker marker) {
        // Each mask bit replaces one argument with its default: 2 nulls the attributes, 4 zeroes
        // the style attribute and 8 picks the selection button style. The one-argument constructor
        // passes 14, so all three defaults apply.
        this(ctx, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : styleAttr, (mask & 8) != 0 ? R.style.EosUi_Widget_SelectionButton : styleRes);
    }

    public EosUiSelectionButton(Context ctx, AttributeSet attrs, int styleAttr, int styleRes) {
        super(ctx, attrs, styleAttr, styleRes);
        TypedArray theme = ctx.obtainStyledAttributes(attrs, R.styleable.EosUiSelectionButton, styleAttr, 0);
        try {
            String text = theme.getString(R.styleable.EosUiSelectionButton_android_text);
            setText(text == null ? "" : text);
            // setHeadlineText calls setText, so this overwrites the text set just above. With no
            // headline attribute it sets that same text again.
            setHeadlineText(theme.getString(R.styleable.EosUiSelectionButton_eosUiSelectionHeadline) == null ? getText() : theme.getString(R.styleable.EosUiSelectionButton_eosUiSelectionHeadline));
            setIconTop(theme.getDrawable(R.styleable.EosUiSelectionButton_eosUiSelectionIconTop));
            setIconLeft(theme.getDrawable(R.styleable.EosUiSelectionButton_eosUiSelectionIconLeft));
        } finally {
            theme.recycle();
        }
    }

    public final CharSequence getHeadlineText() {
        return getText();
    }

    public final void setHeadlineText(CharSequence headlineText) {
        setText(headlineText);
        updateFontStyle(isActivated());
    }

    public final Drawable getIconTop() {
        return this.iconTop;
    }

    public final void setIconTop(Drawable iconTop) {
        this.iconTop = iconTop;
        // Only the top slot is filled, so a left icon set earlier stops being drawn, although its
        // field still holds it and it is still tinted.
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, iconTop, null, null);
        updateIconStyle(isActivated());
    }

    public final Drawable getIconLeft() {
        return this.iconLeft;
    }

    public final void setIconLeft(Drawable iconLeft) {
        this.iconLeft = iconLeft;
        setCompoundDrawablesRelativeWithIntrinsicBounds(iconLeft, null, null, null);
        updateIconStyle(isActivated());
    }

    @Override // android.view.View
    public void setActivated(boolean activated) {
        // Styling uses the argument rather than isActivated(), since the superclass has not yet
        // recorded the new state.
        updateFontStyle(activated);
        updateIconStyle(activated);
        super.setActivated(activated);
    }

    private final void updateFontStyle(boolean activated) {
        setTextAppearance(activated ? R.style.EosUiTextAppearance_Selection_Small_Bold : R.style.EosUiTextAppearance_Selection_Small);
    }

    private final void updateIconStyle(boolean activated) {
        // Activated icons are tinted with the white attribute and others with colorPrimary; an
        // icon that is not set is skipped.
        Drawable drawable = this.iconLeft;
        if (drawable != null) {
            Context context = getContext();
            drawable.setTintList(ContextAttrExtensionsKt.resolveColorStateListAttr(context, activated ? R.attr.eosUiColorWhite : R.attr.colorPrimary));
        }
        Drawable drawable2 = this.iconTop;
        if (drawable2 != null) {
            Context context2 = getContext();
            drawable2.setTintList(ContextAttrExtensionsKt.resolveColorStateListAttr(context2, activated ? R.attr.eosUiColorWhite : R.attr.colorPrimary));
        }
    }
}
