/*
 * Text field variant for payment numbers that sets a numeric keyboard with a next button; all
 * other behaviour comes from ViewTypeText.
 */
package de.rendavia.mticket.view.viewtypes;

import android.text.InputType;

import de.rendavia.mticket.model.product.BaseLayoutField;
import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolder;

public class ViewTypeNumberPayment extends ViewTypeText
{

    public ViewTypeNumberPayment( LayoutFieldManager layoutFieldManager )
    {
        super(layoutFieldManager);
    }

    @Override
    protected void setInputType( EosUiViewHolder eosUiViewHolder, BaseLayoutField field )
    {
        eosUiViewHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
        eosUiViewHolder.setupKeyboardNextButton(this);
    }
}
