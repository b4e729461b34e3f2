/*
 * Builds a compound badge from an inflated layout holding a title text, an optional icon and an
 * avatar stack, and exposes each part through getter and setter pairs. Every constructor ends in
 * the three-argument one, which inflates the layout, binds the child views and then applies the
 * styled title and icon through the same setters callers use, so the hide-when-empty rules hold
 * from the start. Passenger data goes straight to the avatar stack and is not kept here.
 */
package eos.uptrade.ui_components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.ContextResources;
import app.core.EmptyMarker21;

import java.util.List;

/**
 * Displays a badge avatar composed of a title, an icon and an EosUiAvatarStack.
 *
 * Attributes:
 *   eosUiBadgeAvatarTitle: The title text to be displayed.
 *
 *   eosUiBadgeAvatarIcon: The icon drawable to be displayed, optional.
 *
 */
public final class EosUiBadgeAvatar extends ConstraintLayout {

    private final ImageView icon;
    private final TextView title;
    private EosUiAvatarStack avatarStack;

    public EosUiBadgeAvatar(Context context) {
        // Mask 6 sets bits 2 and 4, so attrs becomes null and defStyleAttr becomes
        // eosUiBadgeAvatarStyle.
        this(context, null, 0, 6, null);
    }

    public EosUiBadgeAvatar(Context context, AttributeSet attrs) {
        // Mask 4 keeps the given attrs but still replaces the passed 0 with eosUiBadgeAvatarStyle.
        this(context, attrs, 0, 4, null);
    }

    // Bits 2 and 4 of mask select the defaults for attributeSet and defStyleAttr.
    public EosUiBadgeAvatar(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, EmptyMarker21 marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? R.attr.eosUiBadgeAvatarStyle : defStyleAttr);
    }

    public EosUiBadgeAvatar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated into this view before the findViewById calls below, or they
        // would find no children to bind.
        View.inflate(context, R.layout.eos_ui_badge_avatar, this);
        View stackView = findViewById(R.id.eos_ui_badge_avatar_avatar_stack);
        this.avatarStack = (EosUiAvatarStack) stackView;
        View titleView = findViewById(R.id.eos_ui_badge_avatar_title);
        this.title = (TextView) titleView;
        View iconView = findViewById(R.id.eos_ui_badge_avatar_icon);
        this.icon = (ImageView) iconView;
        int[] styleable = R.styleable.EosUiBadgeAvatar;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, styleable, defStyleAttr, 0);
        setTitleText(obtainStyledAttributes.getText(R.styleable.EosUiBadgeAvatar_eosUiBadgeAvatarTitle));
        setIconDrawable(obtainStyledAttributes.getDrawable(R.styleable.EosUiBadgeAvatar_eosUiBadgeAvatarIcon));
        // Both attributes are read before recycle, since a recycled TypedArray must not be
        // accessed again.
        obtainStyledAttributes.recycle();
    }

    public final Drawable getIconDrawable() {
        return this.icon.getDrawable();
    }

    public final List<AvatarData> getPassengers() {
        return this.avatarStack.getAvatarStack();
    }

    public final CharSequence getTitleText() {
        return this.title.getText();
    }

    public final void setIconDrawable(Drawable drawable) {
        this.icon.setImageDrawable(drawable);
        // A null drawable collapses the icon with GONE so it takes no space in the constraint
        // layout.
        this.icon.setVisibility(drawable != null ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    public final void setIconDrawableRes(int drawableRes) {
        setIconDrawable(ContextResources.Drawables.get(getContext(), drawableRes));
    }

    public final void setPassengers(List<? extends AvatarData> value) {
        this.avatarStack.setAvatarStack(value);
    }

    public final void setTitleText(CharSequence charSequence) {
        this.title.setText(charSequence);
        // Only null or zero-length text hides the title; a string of spaces such as "  " has
        // length 2 and stays visible.
        this.title.setVisibility((charSequence == null || charSequence.length() == 0) ? android.view.View.GONE : android.view.View.VISIBLE);
    }
}
