/*
 * Builds a vertical list row for a cart product by inflating eos_ui_list_item_cart_product into
 * itself and keeping handles to its headline, subtitle, price, delete button, badge and avatar
 * stack. The shorter constructors all lead to the three-argument one. That constructor binds the
 * child views and then feeds the XML attributes through the public setters, so XML and code take
 * the same path. Most getters and setters pass straight through to a child view, and only the
 * border flag is kept in a field. setEnabled passes the enabled flag to the child widgets and dims
 * the three text views with an alpha read from fraction resources.
 */
package eos.uptrade.ui_components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import eos.uptrade.ui_components.utility.ListItemUtilitiesKt;
import app.core.EmptyMarker21;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

public final class EosUiListItemCartProduct extends LinearLayout {
    private EosUiAvatarStack avatarStack;
    private EosUiBadge badge;
    private EosUiButton deleteButton;
    /**
     * Mirrors the last value given to setHasItemBorder; getHasItemBorder returns this field rather
     * than reading anything back from the view.
     */
    private boolean hasItemBorder;
    private final TextView headline;
    private TextView price;
    private final TextView subtitle;

    public EosUiListItemCartProduct(Context context) {
        this(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public EosUiListItemCartProduct(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Bit 2 of mask drops attrs to null, and bit 4 swaps defStyleAttr for
     * R.attr.eosUiListItemCartProductStyle. The one-argument constructor passes 6 (both bits) and
     * the two-argument one passes 4 (style only), so a row made in code, or from XML without an
     * explicit style, still goes through this default style attribute.
     */
    public EosUiListItemCartProduct(Context context, AttributeSet attrs, int defStyleAttr, int mask, EmptyMarker21 marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? R.attr.eosUiListItemCartProductStyle : defStyleAttr);
    }

    public final EosUiBadge getBadge() {
        return this.badge;
    }

    public final Drawable getBadgeIcon() {
        return this.badge.getIconDrawable();
    }

    public final CharSequence getBadgeText() {
        return this.badge.getBadgeText();
    }

    public final EosUiButton getDeleteProductButton() {
        return this.deleteButton;
    }

    public final boolean getHasItemBorder() {
        return this.hasItemBorder;
    }

    public final CharSequence getHeadlineText() {
        return this.headline.getText();
    }

    /**
     * The passenger list is held only by the avatar stack; this returns whatever list the stack
     * reports.
     */
    public final List<AvatarData> getPassengers() {
        return this.avatarStack.getAvatarStack();
    }

    public final CharSequence getPriceText() {
        return this.price.getText();
    }

    public final CharSequence getSubtitleText() {
        return this.subtitle.getText();
    }

    public final void setBadgeIcon(Drawable drawable) {
        this.badge.setIconDrawable(drawable);
    }

    public final void setBadgeText(CharSequence charSequence) {
        this.badge.setBadgeText(charSequence);
    }

    @Override // android.view.View
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        this.deleteButton.setEnabled(enabled);
        this.avatarStack.setEnabled(enabled);
        this.badge.setEnabled(enabled);
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // With base and pbase both 1, getFraction gives the resource's fraction unscaled. The
        // alpha goes only to the three text views, while the delete button, avatar stack and badge
        // get the enabled flag instead.
        float alpha = context.getResources().getFraction(enabled ? R.fraction.eos_ui_alpha_enabled : R.fraction.eos_ui_alpha_disabled, 1, 1);
        this.headline.setAlpha(alpha);
        this.subtitle.setAlpha(alpha);
        this.price.setAlpha(alpha);
    }

    public final void setHasItemBorder(boolean hasItemBorder) {
        this.hasItemBorder = hasItemBorder;
        // Stores the flag and then hands this view to the shared list-item border helper, which
        // the product and voucher rows call in the same way.
        ListItemUtilitiesKt.updateListItemBorder(this, hasItemBorder);
    }

    public final void setHeadlineText(CharSequence charSequence) {
        this.headline.setText(charSequence);
    }

    public final void setPassengers(List<? extends AvatarData> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.avatarStack.setAvatarStack(value);
    }

    public final void setPriceText(CharSequence charSequence) {
        this.price.setText(charSequence);
    }

    public final void setSubtitleText(CharSequence charSequence) {
        this.subtitle.setText(charSequence);
        // Null, empty or whitespace-only text collapses the subtitle with GONE so it takes no
        // space. For example, "  " is still set as the text, but the row lays out as if there were
        // no subtitle.
        this.subtitle.setVisibility(charSequence == null || StringsKt.isBlank(charSequence) ? View.GONE : View.VISIBLE);
    }

    public EosUiListItemCartProduct(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // The ripple is set as the foreground so it draws over the inflated children instead of
        // behind them.
        setForeground(ContextCompat.getDrawable(context, R.drawable.eos_ui_ripple_drawable_list_item));
        // Inflation must come before the findViewById calls below, and those must come before the
        // styled attributes, because each setter called at the end dereferences a child field.
        View.inflate(context, R.layout.eos_ui_list_item_cart_product, this);
        setOrientation(LinearLayout.VERTICAL);
        View headlineView = findViewById(R.id.eos_ui_list_item_cart_product_headline);
        Intrinsics.checkNotNullExpressionValue(headlineView, "findViewById(...)");
        this.headline = (TextView) headlineView;
        View subtitleView = findViewById(R.id.eos_ui_list_item_cart_product_subtitle);
        Intrinsics.checkNotNullExpressionValue(subtitleView, "findViewById(...)");
        this.subtitle = (TextView) subtitleView;
        View priceView = findViewById(R.id.eos_ui_list_item_cart_product_price);
        Intrinsics.checkNotNullExpressionValue(priceView, "findViewById(...)");
        this.price = (TextView) priceView;
        View deleteView = findViewById(R.id.eos_ui_list_item_cart_product_delete);
        Intrinsics.checkNotNullExpressionValue(deleteView, "findViewById(...)");
        this.deleteButton = (EosUiButton) deleteView;
        View badgeView = findViewById(R.id.eos_ui_list_item_cart_product_badge);
        Intrinsics.checkNotNullExpressionValue(badgeView, "findViewById(...)");
        this.badge = (EosUiBadge) badgeView;
        View avatarStackView = findViewById(R.id.eos_ui_cart_product_avatar_stack);
        Intrinsics.checkNotNullExpressionValue(avatarStackView, "findViewById(...)");
        this.avatarStack = (EosUiAvatarStack) avatarStackView;
        int[] styleable = R.styleable.EosUiListItemCartProduct;
        Intrinsics.checkNotNullExpressionValue(styleable, "EosUiListItemCartProduct");
        // A defStyleRes of 0 means only the attribute set and the default style attribute are
        // consulted.
        TypedArray styledAttributes = context.obtainStyledAttributes(attributeSet, styleable, defStyleAttr, 0);
        setHasItemBorder(styledAttributes.getBoolean(R.styleable.EosUiListItemCartProduct_eosUiListItemCartProductBorder, false));
        setHeadlineText(styledAttributes.getText(R.styleable.EosUiListItemCartProduct_eosUiListItemCartProductHeadline));
        setSubtitleText(styledAttributes.getText(R.styleable.EosUiListItemCartProduct_eosUiListItemCartProductSubtitle));
        setBadgeText(styledAttributes.getText(R.styleable.EosUiListItemCartProduct_eosUiListItemCartProductBadgeText));
        setPriceText(styledAttributes.getText(R.styleable.EosUiListItemCartProduct_eosUiListItemCartProductPrice));
        // If the delete-button attribute is absent, getDrawable yields null, and that null is
        // passed on to the button unchanged.
        this.deleteButton.setIconDrawable(styledAttributes.getDrawable(R.styleable.EosUiListItemCartProduct_eosUiListItemCartProductDeleteButtonDrawable));
        // Recycling returns the TypedArray to the shared pool, so it must not be read after this
        // line.
        styledAttributes.recycle();
    }
}
