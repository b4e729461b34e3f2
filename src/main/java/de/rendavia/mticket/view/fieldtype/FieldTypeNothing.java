/*
 * Returns a new empty view type for every field without reading the model, so even a null model
 * gives ViewTypeNothing bound to the field manager.
 */
package de.rendavia.mticket.view.fieldtype;

import de.rendavia.mticket.model.product.BaseLayoutField;
import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.viewtypes.ViewType;
import de.rendavia.mticket.view.viewtypes.ViewTypeNothing;

/**
 * Fields of an unknown or missing type; they render nothing.
 */
public class FieldTypeNothing extends FieldType {

    public FieldTypeNothing(LayoutFieldManager fieldView) {
        super(fieldView);
    }

    @Override
    public ViewType createViewType(BaseLayoutField model) {
        return new ViewTypeNothing(getFieldView());
    }
}
