/*
 * Ignores the model and returns a new product summary view type bound to the field manager on each
 * call, so every product line gets its own view type.
 */
package de.rendavia.mticket.view.fieldtype;

import de.rendavia.mticket.model.product.BaseLayoutField;
import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.viewtypes.ViewType;
import de.rendavia.mticket.view.viewtypes.ViewTypeSummaryItemProduct;

/**
 * A product line of the cart summary.
 */
public class FieldTypeProduct extends FieldType {

    public FieldTypeProduct(LayoutFieldManager fieldView) {
        super(fieldView);
    }

    @Override
    public ViewType createViewType(BaseLayoutField model) {
        return new ViewTypeSummaryItemProduct(getFieldView());
    }
}
