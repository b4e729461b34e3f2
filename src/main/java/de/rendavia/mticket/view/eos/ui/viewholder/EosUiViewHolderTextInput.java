/*
 * Wraps an EosUiTextInput: headline becomes the hint, description the helper text, error the
 * error, and value the entered text, which getValue reads back. Input type and focus listener go
 * to the inner EditText rather than to the wrapper view.
 */
package de.rendavia.mticket.view.eos.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import eos.uptrade.ui_components.EosUiTextInput;

public class EosUiViewHolderTextInput extends EosUiViewHolderBase
{
    EosUiTextInput mView;

    public EosUiViewHolderTextInput(EosUiTextInput view)
    {
        mView = view;
    }

    @Override
    public EosUiTextInput getView()
    {
        return mView;
    }

    @Override
    public CharSequence getValue()
    {
        return mView.getText();
    }

    @Override
    public void setDescriptionText(CharSequence description)
    {
        mView.setHelperText(description);
    }

    @Override
    public void setErrorText(CharSequence description)
    {
        mView.setError(description);
    }

    @Override
    public void setCorrectionText(CharSequence description)
    {
    }

    @Override
    public void setHeadlineText(CharSequence text)
    {
        mView.setHint(text);
    }

    @Override
    public void setValueText(CharSequence text)
    {
        // A null value is ignored, so setValueText(null) keeps the current text instead of
        // clearing it.
        if (text != null)
        {
            mView.setText(text);
        }
    }

    @Override
    public void setInputType(int inputType)
    {
        mView.getEditText().setInputType(inputType);
    }

    /**
     * Overrides the base, which would attach the listener to the wrapper view, so the listener
     * sees focus changes of the inner EditText itself.
     */
    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener onFocusChangeListener)
    {
        mView.getEditText().setOnFocusChangeListener(onFocusChangeListener);
    }

    @Override
    public void setupKeyboardNextButton(TextView.OnEditorActionListener onEditorActionListener)
    {
    }
}
