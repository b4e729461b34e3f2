/*
 * Builds a vertical product row with a headline, an optional subtitle and three badges by
 * inflating eos_ui_list_item_product into itself. Every constructor ends in the three-argument
 * one. That constructor reads the styled attributes, binds the child views and then applies each
 * attribute through the public setters. Badge icons can be set as drawables or as resource ids;
 * the id overloads turn the id into a drawable with this view's context and pass it to the
 * drawable overload. setEnabled only forwards the flag to the badges, so the headline and subtitle
 * are not dimmed.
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

public final class EosUiListItemProduct extends LinearLayout {
    private EosUiBadge badge1;
    private EosUiBadge badge2;
    private EosUiBadge badge3;
    /**
     * Remembers the last value given to setHasBorder; getHasBorder reads this field, not the view.
     */
    private boolean hasBorder;
    private final TextView headline;
    private final TextView subtitle;

    public EosUiListItemProduct(Context context) {
        this(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final Drawable getBadgeIcon1() {
        return this.badge1.getIconDrawable();
    }

    public final Drawable getBadgeIcon2() {
        return this.badge2.getIconDrawable();
    }

    public final Drawable getBadgeIcon3() {
        return this.badge3.getIconDrawable();
    }

    public final CharSequence getBadgeText1() {
        return this.badge1.getBadgeText();
    }

    public final CharSequence getBadgeText2() {
        return this.badge2.getBadgeText();
    }

    public final CharSequence getBadgeText3() {
        return this.badge3.getBadgeText();
    }

    public final boolean getHasBorder() {
        return this.hasBorder;
    }

    public final CharSequence getHeadlineText() {
        return this.headline.getText();
    }

    public final CharSequence getSubtitleText() {
        return this.subtitle.getText();
    }

    public final void setBadgeIcon1(Drawable drawable) {
        this.badge1.setIconDrawable(drawable);
    }

    public final void setBadgeIcon2(Drawable drawable) {
        this.badge2.setIconDrawable(drawable);
    }

    public final void setBadgeIcon3(Drawable drawable) {
        this.badge3.setIconDrawable(drawable);
    }

    public final void setBadgeText1(CharSequence charSequence) {
        this.badge1.setBadgeText(charSequence);
    }

    public final void setBadgeText2(CharSequence charSequence) {
        this.badge2.setBadgeText(charSequence);
    }

    public final void setBadgeText3(CharSequence charSequence) {
        this.badge3.setBadgeText(charSequence);
    }

    @Override // android.view.View
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The headline and subtitle keep their look here; only the badges and this view's own
        // enabled flag change.
        this.badge1.setEnabled(enabled);
        this.badge2.setEnabled(enabled);
        this.badge3.setEnabled(enabled);
    }

    public final void setHasBorder(boolean hasBorder) {
        this.hasBorder = hasBorder;
        // Stores the flag first and then hands the drawing of the border to the shared list-item
        // helper.
        ListItemUtilitiesKt.updateListItemBorder(this, hasBorder);
    }

    public final void setHeadlineText(CharSequence charSequence) {
        this.headline.setText(charSequence);
    }

    public final void setSubtitleText(CharSequence charSequence) {
        this.subtitle.setText(charSequence);
        // Here 8 is View.GONE and 0 is View.VISIBLE. Null or whitespace-only text collapses the
        // subtitle; for example, an unset XML attribute gives null and hides it.
        this.subtitle.setVisibility(charSequence == null || StringsKt.isBlank(charSequence) ? 8 : 0);
    }

    public EosUiListItemProduct(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public EosUiListItemProduct(Context context, AttributeSet attrs, int defStyleAttr, int mask, EmptyMarker21 marker) {
        // Bit 2 of mask drops attrs and bit 4 sets defStyleAttr to 0. The one-argument constructor
        // passes 6 and the two-argument one passes 4.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public EosUiListItemProduct(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        setForeground(ContextCompat.getDrawable(context, R.drawable.eos_ui_ripple_drawable_list_item));
        // Reading the attributes before inflating does no harm, because nothing from the
        // TypedArray is applied until the child fields are bound below.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.EosUiListItemProduct, defStyleAttr, 0);
        Intrinsics.checkNotNullExpressionValue(typedArray, "obtainStyledAttributes(...)");
        View.inflate(context, R.layout.eos_ui_list_item_product, this);
        View headlineView = findViewById(R.id.eos_ui_list_item_product_headline);
        Intrinsics.checkNotNullExpressionValue(headlineView, "findViewById(...)");
        this.headline = (TextView) headlineView;
        View subtitleView = findViewById(R.id.eos_ui_list_item_product_subtitle);
        Intrinsics.checkNotNullExpressionValue(subtitleView, "findViewById(...)");
        this.subtitle = (TextView) subtitleView;
        View badge1View = findViewById(R.id.eos_ui_list_item_product_badge_1);
        Intrinsics.checkNotNullExpressionValue(badge1View, "findViewById(...)");
        this.badge1 = (EosUiBadge) badge1View;
        View badge2View = findViewById(R.id.eos_ui_list_item_product_badge_2);
        Intrinsics.checkNotNullExpressionValue(badge2View, "findViewById(...)");
        this.badge2 = (EosUiBadge) badge2View;
        View badge3View = findViewById(R.id.eos_ui_list_item_product_badge_3);
        Intrinsics.checkNotNullExpressionValue(badge3View, "findViewById(...)");
        this.badge3 = (EosUiBadge) badge3View;
        // From here on the setters dereference the badge and text fields, so these calls must
        // follow the findViewById block.
        setHasBorder(typedArray.getBoolean(R.styleable.EosUiListItemProduct_eosUiListItemProductBorder, false));
        setHeadlineText(typedArray.getText(R.styleable.EosUiListItemProduct_eosUiListItemProductHeadline));
        setSubtitleText(typedArray.getText(R.styleable.EosUiListItemProduct_eosUiListItemProductSubtitle));
        setBadgeText1(typedArray.getText(R.styleable.EosUiListItemProduct_eosUiListItemProductBadgeText1));
        setBadgeText2(typedArray.getText(R.styleable.EosUiListItemProduct_eosUiListItemProductBadgeText2));
        setBadgeText3(typedArray.getText(R.styleable.EosUiListItemProduct_eosUiListItemProductBadgeText3));
        // getResourceId returns the money icon id when the attribute is absent, so each badge
        // starts with that icon unless XML supplies another. The int overload then turns the id
        // into a drawable.
        setBadgeIcon1(typedArray.getResourceId(R.styleable.EosUiListItemProduct_eosUiListItemProductBadgeIcon1, R.drawable.eos_ui_ic_money));
        setBadgeIcon2(typedArray.getResourceId(R.styleable.EosUiListItemProduct_eosUiListItemProductBadgeIcon2, R.drawable.eos_ui_ic_money));
        setBadgeIcon3(typedArray.getResourceId(R.styleable.EosUiListItemProduct_eosUiListItemProductBadgeIcon3, R.drawable.eos_ui_ic_money));
        // Recycled after the last read; the TypedArray must not be used after this line.
        typedArray.recycle();
    }

    /**
     * Looks up resId through ContextCompat against this view's context and reuses the Drawable
     * overload, so both paths end in the badge's setIconDrawable.
     */
    public final void setBadgeIcon1(int resId) {
        Context context = getContext();
        setBadgeIcon1(ContextCompat.getDrawable(context, resId));
    }

    public final void setBadgeIcon2(int resId) {
        Context context = getContext();
        setBadgeIcon2(ContextCompat.getDrawable(context, resId));
    }

    public final void setBadgeIcon3(int resId) {
        Context context = getContext();
        setBadgeIcon3(ContextCompat.getDrawable(context, resId));
    }
}
