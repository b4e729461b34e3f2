/*
 * Chooses the credit view for a customer-credit field and falls back to an empty view for any
 * other content type.
 */
package de.rendavia.mticket.view.fieldtype;

import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.product.BaseLayoutField;
import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.viewtypes.ViewType;
import de.rendavia.mticket.view.viewtypes.ViewTypeCustomerCredit;
import de.rendavia.mticket.view.viewtypes.ViewTypeNothing;

public class FieldTypeCustomerCredit extends FieldType {

    private static final String TAG = "FieldTypeCustomerCredit";
    /**
     * Hides the inherited constant of the same value; the comparison below uses this one.
     */
    private static final String TYPE_CUSTOMER_CREDIT = "customer_credit";

    public FieldTypeCustomerCredit(LayoutFieldManager fieldView) {
        super(fieldView);
    }

    @Override public ViewType createViewType(BaseLayoutField model) {
        // Starts empty so that a missing or JSON-null "type" is logged and then matches nothing,
        // which gives ViewTypeNothing.
        String type = "";
        if (!GsonUtils.isNull(model.getContent().get("type"))) {
            type = model.getContent().get("type").getAsString();
        } else {
            LogCat.e(TAG, "Content does not contain required key \"type\"");
        }
        if (TYPE_CUSTOMER_CREDIT.equals(type))
            return new ViewTypeCustomerCredit(getFieldView());
        return new ViewTypeNothing(getFieldView());
    }
}
