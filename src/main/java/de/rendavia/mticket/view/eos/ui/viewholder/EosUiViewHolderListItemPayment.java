/*
 * Wraps an EosUiListItemPayment in a vertical LinearLayout with a divider above and below, and
 * getView returns that container rather than the item. Headline goes to the item's headline, while
 * value and description both write the item's description text, which getValue reads back. The
 * payment image setters write to the item directly; setIconLeftDrawable is routed to the single
 * payment image so callers can treat it like a list item icon.
 */
package de.rendavia.mticket.view.eos.ui.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import eos.uptrade.ui_components.EosUiListItemPayment;

public class EosUiViewHolderListItemPayment extends EosUiViewHolderBase
{
    private static final String TAG = "EosUiViewHolderListItem";

    private final EosUiListItemPayment mView;
    private final View compoundView;

    public EosUiViewHolderListItemPayment(EosUiListItemPayment view, Context context)
    {
        mView = view;
        // Built once; mView is assigned first because createCompoundView adds it between the two
        // dividers.
        compoundView = this.createCompoundView(context);
    }

    private View createCompoundView(Context context)
    {
        LinearLayout buttonWithDivider = new LinearLayout(context);
        buttonWithDivider.setOrientation(LinearLayout.VERTICAL);
        // createDivider is called twice because a single View cannot be added to the layout in two
        // places.
        buttonWithDivider.addView(this.createDivider(context));
        buttonWithDivider.addView(mView);
        buttonWithDivider.addView(this.createDivider(context));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mView.setLayoutParams(params);
        buttonWithDivider.setLayoutParams(params);

        return buttonWithDivider;
    }

    @Override
    public CharSequence getValue()
    {
        // Reads the same description field that setValueText and setDescriptionText both write, so
        // the value is whatever either setter last stored.
        return mView.getDescriptionText();
    }

    @Override
    public void setDescriptionText(CharSequence description)
    {
        mView.setDescriptionText(description);
    }

    @Override
    public void setErrorText(CharSequence description)
    {
    }

    @Override
    public void setCorrectionText(CharSequence description)
    {
    }

    @Override
    public void setHeadlineText(CharSequence text)
    {
        mView.setHeadlineText(text);
    }

    @Override
    public void setValueText(CharSequence text)
    {
        mView.setDescriptionText(text);
    }

    @Override
    public void setInputType(int inputType)
    {
    }

    @Override
    public void setupKeyboardNextButton(TextView.OnEditorActionListener onEditorActionListener)
    {
    }

    public void setPaymentImage(Drawable drawable)
    {
        mView.setPaymentImageDrawable(drawable);
    }

    /**
     * Sets the second image slot of the item; the single image is set separately through
     * setPaymentImage.
     */
    public void setPaymentImageDouble(Drawable drawable)
    {
        mView.setPaymentImageDoubleDrawable(drawable);
    }

    /**
     * Only the single payment image is changed; the double image slot is left as is.
     */
    public void setIconLeftDrawable(Drawable drawable)
    {
        this.setPaymentImage(drawable);
    }

    @Override
    public View getView()
    {
        return compoundView;
    }
}
