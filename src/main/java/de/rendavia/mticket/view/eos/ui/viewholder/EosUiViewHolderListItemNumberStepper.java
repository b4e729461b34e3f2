/*
 * List item holder whose value lives in the item's number stepper: getValue returns the stepper's
 * number as a string, and setValueText parses text into it. setValueInt and the min and max
 * setters write to the stepper directly. Every method does nothing, or returns null, when the item
 * has no stepper.
 */
package de.rendavia.mticket.view.eos.ui.viewholder;

import de.rendavia.mticket.common.LogCat;

import eos.uptrade.ui_components.EosUiListItem;

public class EosUiViewHolderListItemNumberStepper extends EosUiViewHolderListItem
{
    private static final String TAG = "EosUiViewHolderListItemNumberStepper";

    public EosUiViewHolderListItemNumberStepper(EosUiListItem view)
    {
        super(view);
    }

    @Override
    public CharSequence getValue()
    {
        // Stays null when the item has no number stepper.
        String value = null;
        if (getView().getNumberStepper() != null)
        {
            value = String.valueOf(getView().getNumberStepper().getValue());
        }
        return value;
    }

    @Override
    public void setValueText(CharSequence text)
    {
        if (getView().getNumberStepper() != null)
        {
            try
            {
                // Text "3" sets the stepper to 3; text like "3a" or "" throws
                // NumberFormatException, which is logged and leaves the stepper value unchanged.
                int number = Integer.parseInt(text.toString());
                getView().getNumberStepper().setValue(number);
            }
            catch (NumberFormatException nfe)
            {
                LogCat.w(TAG, "setValueText: Error in parsing text=" + text + " as int");
            }
        }
    }

    /**
     * Sets the number directly, skipping the string parsing of setValueText.
     */
    public void setValueInt(int value)
    {
        if (getView().getNumberStepper() != null)
        {
            getView().getNumberStepper().setValue(value);
        }
    }

    public void setStepperMinValue(int minValue)
    {
        if (getView().getNumberStepper() != null)
        {
            getView().getNumberStepper().setMinValue(minValue);
        }
    }

    public void setStepperMaxValue(int maxValue)
    {
        if (getView().getNumberStepper() != null)
        {
            getView().getNumberStepper().setMaxValue(maxValue);
        }
    }
}
