/*
 * Replaces the inherited mapping for payment fields with its own; it reuses FieldTypeDefault's
 * type names but not its logic. Date and number get payment-specific views, "iban" gets an IBAN
 * view, and choice and checkbox stay plain. Any other type, including "multichoice", as well as a
 * missing or JSON-null type, yields ViewTypeNothing.
 */
package de.rendavia.mticket.view.fieldtype;

import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.model.product.BaseLayoutField;
import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.viewtypes.ViewType;
import de.rendavia.mticket.view.viewtypes.ViewTypeCheckbox;
import de.rendavia.mticket.view.viewtypes.ViewTypeDatePayment;
import de.rendavia.mticket.view.viewtypes.ViewTypeDialogSingleChoice;
import de.rendavia.mticket.view.viewtypes.ViewTypeIban;
import de.rendavia.mticket.view.viewtypes.ViewTypeNothing;
import de.rendavia.mticket.view.viewtypes.ViewTypeNumberPayment;
import de.rendavia.mticket.view.viewtypes.ViewTypeText;

/**
 * type:
 * - text
 * - number
 * - choice
 * - date
 * - checkbox
 * - iban
 */
public class FieldTypePayment extends FieldTypeDefault {

    public FieldTypePayment(LayoutFieldManager fieldView) {
        super(fieldView);
    }

    @Override
    public ViewType createViewType(BaseLayoutField model) {
        if (!GsonUtils.isNull(model.getContent().get(KEY_CONTENT_TYPE))) {

            String type = model.getContent().get(KEY_CONTENT_TYPE).getAsString();
            if (type.equals(TYPE_TEXT)) {
                return new ViewTypeText(getFieldView());
            }

            if (type.equals(TYPE_DATE)) {
                return new ViewTypeDatePayment(getFieldView());
            }
            // Unlike the default mapping, there is no university variant here, and "multichoice"
            // is not accepted.
            if (type.equals(TYPE_CHOICE)) {
                return new ViewTypeDialogSingleChoice(getFieldView(), model.getName());
            }
            if (type.equals(TYPE_NUMBER)) {
                return new ViewTypeNumberPayment(getFieldView());
            }
            // A url or an HTML label does not turn this into a consent view, as it does in
            // FieldTypeDefault.
            if (type.equals(TYPE_CHECKBOX)) {
                return new ViewTypeCheckbox(getFieldView(), model.getName());
            }
            if (type.equals(TYPE_IBAN)) {
                return new ViewTypeIban(getFieldView());
            }
        }
        return new ViewTypeNothing(getFieldView());
    }

}
