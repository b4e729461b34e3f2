/*
 * Ignores the model and returns a new voucher view type bound to the field manager on each call,
 * so each voucher field gets its own instance.
 */
package de.rendavia.mticket.view.fieldtype;

import de.rendavia.mticket.model.product.BaseLayoutField;
import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.viewtypes.ViewType;
import de.rendavia.mticket.view.viewtypes.ViewTypeVoucher;

/**
 * The voucher code input.
 */
public class FieldTypeVoucher extends FieldType {

    public FieldTypeVoucher(LayoutFieldManager fieldView) {
        super(fieldView);
    }

    @Override
    public ViewType createViewType(BaseLayoutField model) {
        return new ViewTypeVoucher(getFieldView());
    }
}
