/*
 * Wraps an EosUiListItemCustomerConsent and turns on its switch in the constructor, then exposes
 * that switch through isChecked and setChecked. Headline sets the item text and error sets its
 * error message. All other setters are empty and getValue returns null, so the consent state is
 * read only through isChecked.
 */
package de.rendavia.mticket.view.eos.ui.viewholder;

import android.widget.TextView;

import eos.uptrade.ui_components.EosUiListItemCustomerConsent;

import java.util.Objects;

public class EosUiViewHolderListItemCustomerConsent extends EosUiViewHolderBase
{

    private final EosUiListItemCustomerConsent view;

    public EosUiViewHolderListItemCustomerConsent(EosUiListItemCustomerConsent view)
    {
        this.view = view;
        // Turning the switch on here is what lets isChecked and setChecked reach the switch, since
        // both check getHasSwitch first.
        this.view.setHasSwitch(true);
    }

    @Override
    public EosUiListItemCustomerConsent getView()
    {
        return view;
    }

    @Override
    public CharSequence getValue()
    {
        return null;
    }

    @Override
    public void setDescriptionText(CharSequence description)
    {
        // do nothing
    }

    @Override
    public void setErrorText(CharSequence description)
    {
        view.setErrorMessage(description);
    }

    @Override
    public void setCorrectionText(CharSequence description)
    {
        // do nothing
    }

    @Override
    public void setHeadlineText(CharSequence text)
    {
        view.setText(text);
    }

    @Override
    public void setValueText(CharSequence text)
    {
        // do nothing
    }

    @Override
    public void setInputType(int inputType)
    {
        // do nothing
    }

    @Override
    public void setupKeyboardNextButton(TextView.OnEditorActionListener onEditorActionListener)
    {
        // do nothing
    }

    /**
     * Reports false when the item has no switch; if the switch is enabled but its view is null,
     * requireNonNull throws NullPointerException instead of returning false.
     */
    public boolean isChecked()
    {
        if (view.getHasSwitch())
        {
            return Objects.requireNonNull(view.getSwitchView()).isChecked();
        }
        else
        {
            return false;
        }
    }

    /**
     * Silently ignored when the item has no switch.
     */
    public void setChecked(boolean checked)
    {
        if (view.getHasSwitch())
        {
            Objects.requireNonNull(view.getSwitchView()).setChecked(checked);
        }
    }
}
