/*
 * Builds a vertical voucher row with a headline, an optional subtitle and two badges by inflating
 * eos_ui_list_item_voucher into itself. The second badge reflects the voucher state kept in the
 * state field. setVoucherBadgeState stores that number and then either tints and shows the badge
 * or hides it. The three-argument constructor binds the child views and applies the border,
 * headline and subtitle from XML. It then passes the same TypedArray to
 * initTransitiveIconAttributesForBadges for the badge texts and state, and recycles it only
 * afterwards. The int constants name the state values, and the annotation tags getCurrentState's
 * return value.
 */
package eos.uptrade.ui_components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import eos.uptrade.ui_components.utility.ListItemUtilitiesKt;
import app.core.ContextAttrExtensionsKt;
import app.core.EmptyMarker21;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class EosUiListItemVoucher extends LinearLayout {
    /**
     * Companion has no members, so this instance only gives the class a companion object.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * These are the values setVoucherBadgeState tells apart. EMPTY is not one of its handled
     * cases, so it takes the branch that hides badge2.
     */
    public static final int EMPTY = 0;
    public static final int EXPIRED = 3;
    public static final int REDEEMED = 2;
    public static final int VALID = 1;
    private EosUiBadge badge1;
    private EosUiBadge badge2;
    private boolean hasBorder;
    private final TextView headline;
    /**
     * Holds the last value passed to setVoucherBadgeState, unchecked. The constructor sets it to 1
     * (VALID) before any attributes are read.
     */
    private int state;
    private final TextView subtitle;

    /**
     * CLASS retention keeps the annotation in the class file for tools but not at runtime, so
     * nothing checks it when the code runs.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface EosUiListItemVoucherStateDef {
    }

    public EosUiListItemVoucher(Context context) {
        this(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final CharSequence getBadgeText1() {
        return this.badge1.getText();
    }

    public final CharSequence getBadgeText2() {
        return this.badge2.getText();
    }

    @EosUiListItemVoucherStateDef
    public final int getCurrentState() {
        return this.state;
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

    /**
     * Expects a TypedArray obtained for R.styleable.EosUiListItemVoucher, because it reads that
     * styleable's indices. It does not recycle the array, so the caller must. The state attribute
     * defaults to 1, so an item with no state in XML shows badge2 with the success tint.
     */
    public final void initTransitiveIconAttributesForBadges(TypedArray typedArray) {
        Intrinsics.checkNotNullParameter(typedArray, "typedArray");
        setBadgeText1(typedArray.getText(R.styleable.EosUiListItemVoucher_eosUiListItemVoucherBadgeText1));
        setVoucherBadgeState(typedArray.getInt(R.styleable.EosUiListItemVoucher_eosUiListItemVoucherState, 1), typedArray.getText(R.styleable.EosUiListItemVoucher_eosUiListItemVoucherBadgeText2));
    }

    public final void setBadgeText1(CharSequence charSequence) {
        this.badge1.setText(charSequence);
    }

    public final void setBadgeText2(CharSequence charSequence) {
        this.badge2.setText(charSequence);
    }

    public final void setHasBorder(boolean hasBorder) {
        this.hasBorder = hasBorder;
        ListItemUtilitiesKt.updateListItemBorder(this, hasBorder);
    }

    public final void setHeadlineText(CharSequence charSequence) {
        this.headline.setText(charSequence);
    }

    public final void setSubtitleText(CharSequence charSequence) {
        this.subtitle.setText(charSequence);
        this.subtitle.setVisibility(charSequence == null || StringsKt.isBlank(charSequence) ? View.GONE : View.VISIBLE);
    }

    public final void setVoucherBadgeState(int state, CharSequence charSequence) {
        // The state is stored before any branch, so getCurrentState returns even values that hide
        // the badge, such as 0 (EMPTY) or 7. While hidden, badge2 keeps its earlier text.
        this.state = state;
        // 1 gives the success tint, 2 the transparent tint and 3 the error tint, each with the
        // given text. Any other value hides badge2 and drops the text. The other branches show
        // badge2.
        this.badge2.setVisibility(View.VISIBLE);
        if (state == 1) {
            EosUiBadge badge = this.badge2;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            badge.setBackgroundTintList(ContextAttrExtensionsKt.resolveColorStateListAttr(context, R.attr.eosUiColorSuccess));
            setBadgeText2(charSequence);
        } else if (state != 2) {
            if (state != 3) {
                this.badge2.setVisibility(View.GONE);
                // Returns without touching the tint, which stays as the last visible state left
                // it.
                return;
            }
            EosUiBadge badge = this.badge2;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            badge.setBackgroundTintList(ContextAttrExtensionsKt.resolveColorStateListAttr(context, R.attr.eosUiColorError));
            setBadgeText2(charSequence);
            return;
        } else {
            EosUiBadge badge = this.badge2;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            badge.setBackgroundTintList(ContextAttrExtensionsKt.resolveColorStateListAttr(context, R.attr.eosUiColorTransparent));
            setBadgeText2(charSequence);
            return;
        }
    }

    public EosUiListItemVoucher(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public EosUiListItemVoucher(Context context, AttributeSet attrs, int defStyleAttr, int mask, EmptyMarker21 marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public EosUiListItemVoucher(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.state = 1;
        setForeground(ContextCompat.getDrawable(context, R.drawable.eos_ui_ripple_drawable_list_item));
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.EosUiListItemVoucher, defStyleAttr, 0);
        Intrinsics.checkNotNullExpressionValue(typedArray, "obtainStyledAttributes(...)");
        View.inflate(context, R.layout.eos_ui_list_item_voucher, this);
        View headlineView = findViewById(R.id.eos_ui_list_item_voucher_headline);
        Intrinsics.checkNotNullExpressionValue(headlineView, "findViewById(...)");
        this.headline = (TextView) headlineView;
        View subtitleView = findViewById(R.id.eos_ui_list_item_voucher_subtitle);
        Intrinsics.checkNotNullExpressionValue(subtitleView, "findViewById(...)");
        this.subtitle = (TextView) subtitleView;
        View badge1View = findViewById(R.id.eos_ui_list_item_voucher_badge_1);
        Intrinsics.checkNotNullExpressionValue(badge1View, "findViewById(...)");
        this.badge1 = (EosUiBadge) badge1View;
        View badge2View = findViewById(R.id.eos_ui_list_item_voucher_badge_2);
        Intrinsics.checkNotNullExpressionValue(badge2View, "findViewById(...)");
        this.badge2 = (EosUiBadge) badge2View;
        setHasBorder(typedArray.getBoolean(R.styleable.EosUiListItemVoucher_eosUiListItemVoucherBorder, false));
        setHeadlineText(typedArray.getText(R.styleable.EosUiListItemVoucher_eosUiListItemVoucherHeadline));
        setSubtitleText(typedArray.getText(R.styleable.EosUiListItemVoucher_eosUiListItemVoucherSubtitle));
        // Must run after the badge fields are bound, since it calls setBadgeText1 and
        // setVoucherBadgeState. It overwrites the state value set at the start of this
        // constructor.
        initTransitiveIconAttributesForBadges(typedArray);
        // Recycled only after initTransitiveIconAttributesForBadges, which still reads from
        // typedArray.
        typedArray.recycle();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The public constructor taking an EmptyMarker21 only delegates to the private one.
         */
        public Companion(EmptyMarker21 marker) {
            this();
        }
    }
}
