package de.rendavia.mticket.view.eos.ui.viewholder;

import eos.uptrade.ui_components.EosUiTextInput;

/**
 * Holder of a password text field.
 */
public class EosUiViewHolderTextInputPassword extends EosUiViewHolderTextInput
{
    public EosUiViewHolderTextInputPassword(EosUiTextInput view)
    {
        super(view);
    }
}
