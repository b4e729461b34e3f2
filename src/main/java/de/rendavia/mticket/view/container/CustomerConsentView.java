/*
 * Lists the required customer consents of a priced cart as one TextView per consent in a vertical
 * layout, each label read as HTML with clickable links. It works on two cart models, the
 * CartPriceResponse of updateCustomerConsent and the CheckoutTransaction of bind, along the same
 * path for each: drop all children, add the payment hint if there is one, then the consent labels.
 * The quick checkout variants add the hint only when a payment and a non-empty hint are given, and
 * the consents only when isTicketForMe is true.
 */
package de.rendavia.mticket.view.container;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.CheckoutTransaction;
import app.core.FormSection;
import app.core.Payment;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.helper.SpanUtils;
import de.rendavia.mticket.model.cartprice.CartPriceResponse;
import de.rendavia.mticket.model.product.BaseLayoutField;
import de.rendavia.mticket.modelutils.CustomerConsentHelper;

/**
 * Shows the required customer consents of a priced cart as text, which the customer accepts by
 * buying.
 */
public class CustomerConsentView extends LinearLayout {

    public CustomerConsentView(Context context) {
        this(context, null);
    }

    public CustomerConsentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Vertical, so the hint and each consent stack as separate lines.
        setOrientation(VERTICAL);
    }

    public void updateCustomerConsent(TickeosActivity activity, CartPriceResponse cartPriceResponse) {
        // Clearing first keeps repeated updates from piling up duplicate consents.
        removeAllViews();
        addConsents(activity, cartPriceResponse);
    }

    /**
     * For the quick checkout the payment hint comes first; the consents are listed only when the
     * ticket is for the customer.
     */
    public void updateQuickCheckoutCustomerConsent(TickeosActivity activity, CartPriceResponse cartPriceResponse,
                                                   Payment payment, String paymentHintText, boolean isTicketForMe) {
        removeAllViews();
        // Both a payment and a non-empty hint are needed; a hint with a null payment is not shown.
        if (payment != null && !TextUtils.isEmpty(paymentHintText)) {
            addText(paymentHintText);
        }
        // When the ticket is not for the customer, at most the payment hint remains.
        if (isTicketForMe) {
            addConsents(activity, cartPriceResponse);
        }
    }

    private void addConsents(TickeosActivity activity, CartPriceResponse cartPriceResponse) {
        // A cart without a summary has no consent fields, so the view stays empty.
        if (cartPriceResponse.getCart() == null || cartPriceResponse.getCart().getSummary() == null) {
            return;
        }
        for (BaseLayoutField field : CustomerConsentHelper.getCustomerConsentFields(
                cartPriceResponse.getCart().getSummary().getLayoutBlocks(), true)) {
            // The HTML label is preferred when the field has one; otherwise the plain label, which
            // addLabel also renders as HTML.
            addLabel(activity, field.hasLabelHtml() ? field.getLabelHtml() : field.getLabel());
        }
    }

    /**
     * The required consents of the new shop's priced cart, as updateCustomerConsent shows them.
     */
    public void bind(TickeosActivity activity, CheckoutTransaction transaction) {
        // Same result as updateCustomerConsent, read from the CheckoutTransaction model instead of
        // CartPriceResponse.
        removeAllViews();
        addConsents(activity, transaction);
    }

    public void bind(TickeosActivity activity, CheckoutTransaction transaction, Payment payment, String paymentHintText,
                     boolean isTicketForMe) {
        removeAllViews();
        if (payment != null && !TextUtils.isEmpty(paymentHintText)) {
            addText(paymentHintText);
        }
        if (isTicketForMe) {
            addConsents(activity, transaction);
        }
    }

    /**
     * Mirrors the CartPriceResponse variant but filters the fields here: only the customer consent
     * type whose content CustomerConsentHelper counts as required.
     */
    private void addConsents(TickeosActivity activity, CheckoutTransaction transaction) {
        if (transaction.getCart() == null || transaction.getCart().getSummary() == null) {
            return;
        }
        for (FormSection block : transaction.getCart().getSummary().getLayoutBlocks()) {
            for (app.core.BaseLayoutField field : block.getFields()) {
                if (CustomerConsentHelper.TYPE_CUSTOMER_CONSENT.equals(field.getType()) && CustomerConsentHelper.isRequired(field.getContent())) {
                    // Picks the HTML label when isLabelHtmlGraphic is true, else the plain label.
                    addLabel(activity, field.isLabelHtmlGraphic() ? field.getLabelHtml() : field.getLabel());
                }
            }
        }
    }

    private void addLabel(TickeosActivity activity, String label) {
        // A null label turns into an empty string, so the spannable helper always gets text and
        // the consent still takes a row.
        addText(SpanUtils.getHTMLSpannable(activity, label != null ? label : ""));
    }

    private void addText(CharSequence text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        // LinkMovementMethod makes links in the consent text clickable.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        addView(textView);
    }
}
