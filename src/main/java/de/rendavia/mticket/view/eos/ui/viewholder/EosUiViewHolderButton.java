/*
 * Wraps an EosUiButton so the headline becomes the button text and the value or description
 * becomes its sub text, with null written as an empty string. The button holds no readable value,
 * so getValue returns null; error, correction, input type and keyboard calls do nothing.
 */
package de.rendavia.mticket.view.eos.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import eos.uptrade.ui_components.EosUiButton;

public class EosUiViewHolderButton extends EosUiViewHolderBase
{
    private EosUiButton mView;


    public EosUiViewHolderButton(EosUiButton view)
    {
        mView = view;
    }


    @Override
    public View getView()
    {
        return mView;
    }

    @Override
    public CharSequence getValue()
    {
        return null;
    }

    /**
     * Description and value share the sub text slot, so whichever setter runs last is what shows.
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
        mView.setText((text == null) ? "" : text.toString());
    }

    @Override
    public void setValueText(CharSequence text)
    {
        mView.setSubText((text == null) ? "" : text.toString());
    }

    @Override
    public void setInputType(int inputType)
    {
    }

    @Override
    public void setupKeyboardNextButton(TextView.OnEditorActionListener onEditorActionListener)
    {
    }
}
