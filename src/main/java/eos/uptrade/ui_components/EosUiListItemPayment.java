package eos.uptrade.ui_components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import eos.uptrade.ui_components.utility.ListItemUtilitiesKt;

/**
 * List row for a payment method: its image (or two), headline, subtitle and description, and on
 * the right what the card state asks for: a chevron for a method to choose, or the checkbox that
 * marks the favourite among stored methods.
 */
public final class EosUiListItemPayment extends LinearLayout {
    /**
     * The row leads on to the method: a chevron is shown.
     */
    public static final int CARD_STATE_CHEVRON = 2;
    /**
     * The row is a stored method: the checkbox is shown while the method can be the favourite.
     */
    public static final int CARD_STATE_SELECTABLE = 5;

    private final ImageView paymentIcon;
    private final ImageView paymentIconDouble;
    private final TextView headlineView;
    private final TextView subtitleView;
    private final TextView descriptionView;
    private final ImageView chevronView;
    private final CompoundButton checkbox;
    private int cardState;
    private boolean hasFavorite = true;

    public EosUiListItemPayment(Context context) {
        this(context, null);
    }

    public EosUiListItemPayment(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.eosUiListItemPaymentCardStyle);
    }

    public EosUiListItemPayment(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.eos_ui_list_item_payment, this);
        this.paymentIcon = (ImageView) findViewById(R.id.eos_ui_list_item_payment_image);
        this.paymentIconDouble = (ImageView) findViewById(R.id.eos_ui_list_item_payment_image_double);
        this.headlineView = (TextView) findViewById(R.id.eos_ui_list_item_payment_headline);
        this.subtitleView = (TextView) findViewById(R.id.eos_ui_list_item_payment_subtitle);
        this.descriptionView = (TextView) findViewById(R.id.eos_ui_list_item_payment_description);
        this.chevronView = (ImageView) findViewById(R.id.eos_ui_list_item_payment_chevron);
        this.checkbox = (CompoundButton) findViewById(R.id.eos_ui_list_item_payment_card_checkbox);
        setForeground(ContextCompat.getDrawable(context, R.drawable.eos_ui_ripple_drawable_list_item));
        // A row from a layout shows the checkbox, as a list of stored methods needs it.
        setCardState(CARD_STATE_SELECTABLE);
    }

    private static void setTextAndVisibility(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public final ImageView getPaymentIcon() {
        return this.paymentIcon;
    }

    public final Drawable getPaymentImageDrawable() {
        return this.paymentIcon.getDrawable();
    }

    public final void setPaymentImageDrawable(Drawable drawable) {
        this.paymentIcon.setImageDrawable(drawable);
    }

    public final void setPaymentImageRes(int drawableRes) {
        this.paymentIcon.setImageResource(drawableRes);
    }

    /**
     * A second image beside the first; null hides it.
     */
    public final void setPaymentImageDoubleDrawable(Drawable drawable) {
        this.paymentIconDouble.setImageDrawable(drawable);
        this.paymentIconDouble.setVisibility(drawable == null ? View.GONE : View.VISIBLE);
    }

    public final CharSequence getHeadlineText() {
        return this.headlineView.getText();
    }

    public final void setHeadlineText(CharSequence text) {
        this.headlineView.setText(text);
    }

    public final CharSequence getSubtitleText() {
        return this.subtitleView.getText();
    }

    public final void setSubtitleText(CharSequence text) {
        setTextAndVisibility(this.subtitleView, text);
    }

    public final CharSequence getDescriptionText() {
        return this.descriptionView.getText();
    }

    public final void setDescriptionText(CharSequence text) {
        setTextAndVisibility(this.descriptionView, text);
    }

    /**
     * CARD_STATE_CHEVRON shows the chevron, CARD_STATE_SELECTABLE the checkbox (while the method
     * can be the favourite); any other state shows neither.
     */
    public final void setCardState(int cardState) {
        this.cardState = cardState;
        updateRightView();
    }

    public final boolean getHasFavorite() {
        return this.hasFavorite;
    }

    public final void setHasFavorite(boolean hasFavorite) {
        this.hasFavorite = hasFavorite;
        updateRightView();
    }

    private void updateRightView() {
        this.chevronView.setVisibility(this.cardState == CARD_STATE_CHEVRON ? View.VISIBLE : View.GONE);
        this.checkbox.setVisibility(this.cardState == CARD_STATE_SELECTABLE && this.hasFavorite ? View.VISIBLE : View.GONE);
    }

    public final boolean isChecked() {
        return this.checkbox.isChecked();
    }

    public final void setChecked(boolean checked) {
        this.checkbox.setChecked(checked);
    }

    public final void setHasBorder(boolean hasBorder) {
        ListItemUtilitiesKt.updateListItemBorder(this, hasBorder);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        this.checkbox.setEnabled(enabled);
        setAlpha(getResources().getFraction(enabled ? R.fraction.eos_ui_alpha_enabled : R.fraction.eos_ui_alpha_disabled, 1, 1));
    }
}
