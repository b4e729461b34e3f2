/*
 * Wraps an EosUiListItemCartProduct in a vertical LinearLayout with a divider below it, and
 * getView returns that container, not the item. Base-class calls such as visibility and click
 * listeners therefore act on the whole container. Headline, subtitle, price and badge setters go
 * straight to the item, while getValue returns null and the error, correction, input, progress and
 * keyboard calls do nothing.
 */
package de.rendavia.mticket.view.eos.ui.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import eos.uptrade.ui_components.EosUiListItemCartProduct;

public class EosUiViewHolderListItemCartProduct extends EosUiViewHolderBase
{
    private final EosUiListItemCartProduct mView;
    private final View compoundView;

    public EosUiViewHolderListItemCartProduct(EosUiListItemCartProduct view, Context context)
    {
        mView = view;
        // The container is built once; mView must be assigned before this call because
        // createCompoundView adds it to the layout.
        this.compoundView = this.createCompoundView(context);
    }

    private View createCompoundView(Context context)
    {
        LinearLayout buttonWithDivider = new LinearLayout(context);
        buttonWithDivider.setOrientation(LinearLayout.VERTICAL);
        // Android's addView throws IllegalStateException if the item already has a parent, so the
        // view passed in must not be attached yet.
        buttonWithDivider.addView(mView);
        buttonWithDivider.addView(this.createDivider(context));

        // The same full-width, wrap-content params object is set on both the item and the
        // container.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mView.setLayoutParams(params);
        buttonWithDivider.setLayoutParams(params);

        return buttonWithDivider;
    }

    @Override
    public CharSequence getValue()
    {
        return null;
    }

    /**
     * Description is routed to the subtitle, so it overwrites anything setValueText wrote and vice
     * versa.
     */
    @Override
    public void setDescriptionText(CharSequence description)
    {
        setValueText(description);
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
        mView.setSubtitleText(text);
    }

    public void setPriceText(CharSequence text)
    {
        mView.setPriceText(text);
    }

    public void setBadgeIcon(Drawable badgeIcon)
    {
        mView.setBadgeIcon(badgeIcon);
    }

    public void setBadgeText(CharSequence badgeText)
    {
        mView.setBadgeText(badgeText);
    }

    @Override
    public void setInputType(int inputType)
    {
    }

    /**
     * Unlike the plain list item holder, progress has no visible effect here.
     */
    public void setProgress(boolean show)
    {
    }

    @Override
    public void setupKeyboardNextButton(TextView.OnEditorActionListener onEditorActionListener)
    {
    }

    @Override
    public View getView()
    {
        return compoundView;
    }
}
