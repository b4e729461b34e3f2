package de.rendavia.mticket.modelutils;

import app.core.BaseLayoutField;
import app.core.FormSection;

import java.util.List;

/**
 * Lookups over the fields of a payment's layout blocks.
 */
public final class BlockUtils {

    private BlockUtils() {
    }

    /** The first field with the name in block order, or null. */
    public static BaseLayoutField getFieldByName(List<FormSection> blocks, String name) {
        for (FormSection block : blocks) {
            BaseLayoutField field = block.findField(name);
            if (field != null) {
                return field;
            }
        }
        return null;
    }

    /** True when some field is not hidden for good (visibleIf "never"). */
    public static boolean containsVisibleFields(List<FormSection> blocks) {
        for (FormSection block : blocks) {
            for (BaseLayoutField field : block.getFields()) {
                if (!"never".equals(field.getVisibleIf())) {
                    return true;
                }
            }
        }
        return false;
    }
}
