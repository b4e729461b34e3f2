/*
 * Password input built on ViewTypeText: it replaces the standard text view with the UI library's
 * password input in its text-input style, wraps it in a password view holder, and sets the input
 * type to masked text with a next button. Editor actions are routed back to this field, and the
 * usual postprocessing from the text type is applied to the new holder.
 */
package de.rendavia.mticket.view.viewtypes;

import android.text.InputType;
import android.view.LayoutInflater;

import de.rendavia.mticket.model.product.BaseLayoutField;
import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolder;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolderTextInputPassword;

import eos.MsThemeResources;
import eos.uptrade.ui_components.EosUiInputPassword;
import eos.uptrade.ui_components.EosUiTextInput;

public class ViewTypePassword extends ViewTypeText
{
    /**
     * Combines the text class with the password variation so the entered characters are masked.
     */
    private static final int INPUT_TYPE_PASSWORD = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;

    public ViewTypePassword( LayoutFieldManager layoutFieldManager )
    {
        super(layoutFieldManager);
    }

    @Override
    protected EosUiViewHolder onCreateView( LayoutInflater layoutInflater, BaseLayoutField field )
    {
        // Created in code with no attribute set, so only the given style resource supplies its
        // appearance.
        EosUiTextInput eosUiTextInputPassword = new EosUiInputPassword(
                                                                       getContext(),
                                                                       null,
                                                                       MsThemeResources.eosUiTextInputStyle);
        setMargin(eosUiTextInputPassword);
        EosUiViewHolderTextInputPassword eosUiViewHolderTextInputPassword = new EosUiViewHolderTextInputPassword(
                                                                                                                 eosUiTextInputPassword);
        // This field acts as editor-action listener, so keyboard actions are handled the same way
        // as for plain text fields.
        eosUiTextInputPassword.getEditText().setOnEditorActionListener(this);
        // Runs the shared text-field postprocessing on the password holder before it is returned.
        postprocessLayout(eosUiViewHolderTextInputPassword, field);
        return eosUiViewHolderTextInputPassword;
    }

    @Override
    protected void setInputType( EosUiViewHolder eosUiViewHolder, BaseLayoutField field )
    {
        eosUiViewHolder.setInputType(INPUT_TYPE_PASSWORD);
        eosUiViewHolder.setupKeyboardNextButton(this);
    }
}
