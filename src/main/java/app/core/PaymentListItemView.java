/*
 * Adapts an EosUiListItemPayment to FieldView. It wraps the item in a vertical LinearLayout
 * between two Space views, whose height comes from a dimension resource, and getView hands out
 * that layout. Headline text goes to the item's headline, and getValue reads back the item's
 * description text. reset and setError are empty, so the item keeps its text and shows no error.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import eos.uptrade.ui_components.EosUiListItemPayment;

public class PaymentListItemView extends FieldView
{
    public final EosUiListItemPayment paymentItem;
    public final LinearLayout layout;

    public PaymentListItemView(EosUiListItemPayment paymentItem, Context context)
    {
        this.paymentItem = paymentItem;

        // The payment item sits between two views supplied by the base class.
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(createSpacer(context));
        layout.addView(paymentItem);
        layout.addView(createSpacer(context));

        // One LayoutParams object is shared by the item and the layout: full parent width, height
        // fitted to content. Changing its fields later affects both views.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        paymentItem.setLayoutParams(layoutParams);
        layout.setLayoutParams(layoutParams);

        this.layout = layout;
    }

    @Override
    public void setDescription(String value)
    {
        this.paymentItem.setDescriptionText(value);
    }

    @Override
    public void setHeadline(CharSequence headline)
    {
        this.paymentItem.setHeadlineText(headline);
    }

    @Override
    public void setSubtitle(CharSequence description)
    {
        // The subtitle is written to the same description slot as setDescription, so whichever of
        // the two runs last decides what getValue returns.
        this.paymentItem.setDescriptionText(description);
    }

    @Override
    public CharSequence getValue()
    {
        return this.paymentItem.getDescriptionText();
    }

    @Override
    public void reset()
    {

    }

    @Override
    public void setError(CharSequence supportingText)
    {

    }

    @Override
    public View getView()
    {
        return this.layout;
    }

    /**
     * An empty view as tall as the payment list's vertical element space.
     */
    private static View createSpacer(Context context)
    {
        Space spacer = new Space(context);
        // Width matches the parent, and the height is the resource dimension in pixels. A new
        // Space is made for each slot because an Android view can have only one parent.
        spacer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(de.allavan.uptrade.android.fahrinfo.stuttgart.R.dimen.eos_ms_eos_payment_list_vertical_element_space)));
        return spacer;
    }
}
