/*
 * Builds the origin view only when the field's name, rather than its content, is "origin";
 * anything else is logged and rendered as nothing.
 */
package de.rendavia.mticket.view.fieldtype;

import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.product.BaseLayoutField;
import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.viewtypes.ViewType;
import de.rendavia.mticket.view.viewtypes.ViewTypeNothing;
import de.rendavia.mticket.view.viewtypes.ViewTypeOrigin;

/**
 * - origin
 */
public class FieldTypeOrigin extends FieldType {

    private static final String TAG = "FieldTypeOrigin";
    private static final String NAME_ORIGIN = "origin";

    public FieldTypeOrigin(LayoutFieldManager fieldView) {
        super(fieldView);
    }

    @Override
    public ViewType createViewType(BaseLayoutField model) {
        // The model arrives here straight from the manager during base construction, so a null
        // model is logged and given an empty view instead of being dereferenced.
        if (model == null) {
            LogCat.e(TAG, "createViewType model = null");
            return new ViewTypeNothing(getFieldView());
        }
        if (!NAME_ORIGIN.equals(model.getName())) {
            LogCat.e(TAG, "createViewType unkown name \"" + model.getName() + "\" for type \"" + TYPE_ORIGIN + "\"");
            return new ViewTypeNothing(getFieldView());
        }
        return new ViewTypeOrigin(getFieldView());
    }
}
