/*
 * Chooses how sub-products are offered from the content's "selection_mode". "single" opens a
 * choice dialog keyed by the field name, "multiple" shows a multi-select view, and any other value
 * is logged and renders nothing.
 */
package de.rendavia.mticket.view.fieldtype;

import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.product.BaseLayoutField;
import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.viewtypes.ViewType;
import de.rendavia.mticket.view.viewtypes.ViewTypeDialogChoiceSubProduct;
import de.rendavia.mticket.view.viewtypes.ViewTypeMultipleSubProduct;
import de.rendavia.mticket.view.viewtypes.ViewTypeNothing;

public class FieldTypeSubProduct extends FieldType {

    private static final String TAG = "FieldTypeSubProduct";
    private static final String KEY_SELECTION_MODE = "selection_mode";

    public FieldTypeSubProduct(LayoutFieldManager fieldView) {
        super(fieldView);
    }

    @Override public ViewType createViewType(BaseLayoutField model) {
        // The content must hold a non-null "selection_mode" entry. Matching is exact and
        // case-sensitive, so "Single" falls through to the error branch.
        String mode = model.getContent().get(KEY_SELECTION_MODE).getAsString();
        if ("single".equals(mode)) {
            return new ViewTypeDialogChoiceSubProduct(getFieldView(), model.getName());
        }
        if ("multiple".equals(mode)) {
            return new ViewTypeMultipleSubProduct(getFieldView());
        }
        LogCat.e(TAG, "createViewType: invalid view type: " + mode);
        return new ViewTypeNothing(getFieldView());
    }

}
