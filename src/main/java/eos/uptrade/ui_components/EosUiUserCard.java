/*
 * A Material card that inflates a layout holding an avatar, a headline, a subtitle and an icon,
 * with setters that write straight into those child views. The constructor sets elevation from a
 * theme dimension, then reads the avatar, texts and icon from styled attributes. Each text view is
 * hidden when its text is null or empty, and the icon view is hidden when its drawable is null.
 * Getters read back from the child views, so the card itself stores nothing. The enabled state is
 * passed on to the avatar.
 */
package eos.uptrade.ui_components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.core.DrawableResources;
import app.core.ThemeUtils2;

public final class EosUiUserCard extends MaterialCardView {
    private final EosUiAvatar avatar;
    private final TextView headline;
    private final TextView subtitle;
    private final ImageView icon;

    public EosUiUserCard(Context ctx) {
        this(ctx, null, 0, 6, null);
    }

    public EosUiUserCard(Context ctx, AttributeSet attrs) {
        this(ctx, attrs, 0, 4, null);
    }

    public EosUiUserCard(Context ctx, AttributeSet attrs, int styleAttr) {
        super(ctx, attrs, styleAttr);
        // Inflation must come before the lookups that fill the final child fields.
        inflate(ctx, R.layout.eos_ui_user_card, this);
        View findViewById = findViewById(R.id.eos_ui_user_card_avatar);
        this.avatar = (EosUiAvatar) findViewById;
        View findViewById2 = findViewById(R.id.eos_ui_user_card_headline);
        this.headline = (TextView) findViewById2;
        View findViewById3 = findViewById(R.id.eos_ui_user_card_subtitle);
        this.subtitle = (TextView) findViewById3;
        View findViewById4 = findViewById(R.id.eos_ui_user_card_icon);
        this.icon = (ImageView) findViewById4;
        setElevation(ThemeUtils2.getDimensionPixelSizeFromAttr(ctx, R.attr.eosUiDimButtonElevation));
        TypedArray a = ctx.obtainStyledAttributes(attrs, R.styleable.EosUiUserCard, styleAttr, 0);
        Drawable avatarIcon = a.getDrawable(R.styleable.EosUiUserCard_eosUiAvatarIcon);
        if (avatarIcon != null) {
            // When both avatar attributes are set, the image assigned below replaces this icon.
            setAvatarData(new AvatarData.Icon(avatarIcon));
        }
        Drawable avatarImage = a.getDrawable(R.styleable.EosUiUserCard_eosUiAvatarImage);
        if (avatarImage != null) {
            setAvatarData(new AvatarData.Image(avatarImage));
        }
        // getText keeps any styling of the attribute; a missing attribute yields null, which hides
        // the headline.
        setHeadlineText(a.getText(R.styleable.EosUiUserCard_eosUiUserCardHeadline));
        setSubtitleText(a.getText(R.styleable.EosUiUserCard_eosUiUserCardSubtitle));
        setIconDrawable(a.getDrawable(R.styleable.EosUiUserCard_eosUiUserCardIcon));
        a.recycle();
    }

    public /* synthetic */ EosUiUserCard(Context context, AttributeSet attributeSet, int styleAttr, int mask, DefaultConstructorMarker marker) {
        // Mask bit 2 nulls the attributes and bit 4 selects the user card style; the one-argument
        // constructor's 6 applies both.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? R.attr.eosUiUserCardStyle : styleAttr);
    }

    public final AvatarData getAvatarData() {
        return this.avatar.getAvatarData();
    }

    public final void setAvatarData(AvatarData value) {
        this.avatar.setAvatarData(value);
    }

    public final CharSequence getHeadlineText() {
        return this.headline.getText();
    }

    public final void setHeadlineText(CharSequence headlineText) {
        this.headline.setText(headlineText);
        // The view is visible only for non-empty text: null or "" gives GONE, while whitespace
        // such as " " stays visible.
        this.headline.setVisibility(((headlineText == null || headlineText.length() == 0) ^ true) ? View.VISIBLE : View.GONE);
    }

    public final CharSequence getSubtitleText() {
        return this.subtitle.getText();
    }

    public final void setSubtitleText(CharSequence subtitleText) {
        this.subtitle.setText(subtitleText);
        this.subtitle.setVisibility(((subtitleText == null || subtitleText.length() == 0) ^ true) ? View.VISIBLE : View.GONE);
    }

    public final Drawable getIconDrawable() {
        return this.icon.getDrawable();
    }

    public final void setIconDrawableRes(int res) {
        Context context = getContext();
        Object iconDrawable = DrawableResources.INSTANCE;
        // The resource is resolved through DrawableResources and then passed to setIconDrawable,
        // so the same visibility rule applies.
        setIconDrawable(DrawableResources.drawables.getDrawable(context, res));
    }

    public final void setIconDrawable(Drawable iconDrawable) {
        this.icon.setImageDrawable(iconDrawable);
        this.icon.setVisibility(iconDrawable != null ? View.VISIBLE : View.GONE);
    }

    @Override // android.view.View
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Only the avatar is updated; the text views and the icon keep their own enabled state.
        this.avatar.setEnabled(enabled);
    }
}
