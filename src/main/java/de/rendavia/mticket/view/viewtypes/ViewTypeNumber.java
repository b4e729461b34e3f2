/*
 * Text field variant that switches the input to a numeric keyboard with a next button, leaving
 * everything else to ViewTypeText.
 */
package de.rendavia.mticket.view.viewtypes;

import android.text.InputType;

import de.rendavia.mticket.model.product.BaseLayoutField;
import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolder;

public class ViewTypeNumber extends ViewTypeText
{

    public ViewTypeNumber( LayoutFieldManager layoutFieldManager )
    {
        super(layoutFieldManager);
    }

    @Override
    protected void setInputType( EosUiViewHolder holder, BaseLayoutField layoutField )
    {
        holder.setInputType(InputType.TYPE_CLASS_NUMBER);
        holder.setupKeyboardNextButton(this);
    }
}
