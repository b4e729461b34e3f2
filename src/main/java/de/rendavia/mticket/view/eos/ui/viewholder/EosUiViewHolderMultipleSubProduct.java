/*
 * Wraps a ViewGroup holding several sub-products as a plain container: every text, value, input
 * and keyboard setter is empty and getValue returns null. setFocusable is overridden to do
 * nothing, so callers cannot change the group's focusability through this holder. Visibility,
 * enabled and listener calls still reach the group through the base class.
 */
package de.rendavia.mticket.view.eos.ui.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class EosUiViewHolderMultipleSubProduct extends EosUiViewHolderBase
{
    private final ViewGroup mView;

    public EosUiViewHolderMultipleSubProduct(ViewGroup view)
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

    @Override
    public void setDescriptionText(CharSequence description)
    {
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
    }

    @Override
    public void setValueText(CharSequence text)
    {
    }

    @Override
    public void setInputType(int inputType)
    {
    }

    @Override
    public void setFocusable(boolean focusable) {
        // otherwise "mView.setFocusable(focusable)" is automatically used
    }

    @Override
    public void setupKeyboardNextButton(TextView.OnEditorActionListener onEditorActionListener)
    {
    }
}
