package de.rendavia.mticket.view.fieldtype;

import de.rendavia.mticket.model.product.BaseLayoutField;
import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.viewtypes.ViewType;
import de.rendavia.mticket.view.viewtypes.ViewTypeLocation;
import de.rendavia.mticket.view.viewtypes.ViewTypeNothing;
import de.rendavia.mticket.view.viewtypes.ViewTypeZone;

/**
 * Fixed fields of the product form: the location fields (location, via, destination) and the zones; any other name renders nothing.
 */
public class FieldTypeFixed extends FieldType {

    public FieldTypeFixed(LayoutFieldManager fieldView) {
        super(fieldView);
    }

    @Override
    public ViewType createViewType(BaseLayoutField model) {
        final String name = model.getName();
        if ("location".equals(name) || "via".equals(name) || "destination".equals(name)) {
            return new ViewTypeLocation(getFieldView());
        }
        if ("zones".equals(name)) {
            return new ViewTypeZone(getFieldView());
        }
        return new ViewTypeNothing(getFieldView());
    }
}
