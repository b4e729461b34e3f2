/*
 * Maps a layout field to a view type by its name; both possible view types get the field manager
 * passed in at construction.
 */
package de.rendavia.mticket.view.fieldtype;

import de.rendavia.mticket.model.product.BaseLayoutField;
import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.viewtypes.ViewType;
import de.rendavia.mticket.view.viewtypes.ViewTypeCreditAmount;
import de.rendavia.mticket.view.viewtypes.ViewTypeNothing;

/**
 * Only the field named credit_amount gets the credit amount view; other names render nothing.
 */
public class FieldTypeCreditAmount extends FieldType {

    public FieldTypeCreditAmount(LayoutFieldManager fieldView) {
        super(fieldView);
    }

    @Override
    public ViewType createViewType(BaseLayoutField model) {
        // equals is called on the constant, so a field with a null name gets ViewTypeNothing
        // instead of throwing.
        if (TYPE_CREDIT_AMOUNT.equals(model.getName())) {
            return new ViewTypeCreditAmount(getFieldView());
        }
        return new ViewTypeNothing(getFieldView());
    }
}
