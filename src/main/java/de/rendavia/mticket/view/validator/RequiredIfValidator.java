/*
 * Fails only when this field is empty and the pattern finds a match in the value of the named
 * field of the same block.
 */
package de.rendavia.mticket.view.validator;

import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.viewtypes.ViewType;

import java.util.regex.Pattern;

/**
 * Requires a value while the value of another field of the block matches the pattern.
 */
public class RequiredIfValidator extends Validator {
    private final String mFieldName;
    private final Pattern mPattern;

    public RequiredIfValidator(ViewType affectedField, String errorMessage, Pattern pattern, String fieldName) {
        super(affectedField, errorMessage);
        this.mPattern = pattern;
        this.mFieldName = fieldName;
    }

    @Override
    public boolean onValidate(ViewType affectedField, boolean fromHandling) {
        // A filled field passes before the other field is looked up at all.
        if (!affectedField.isEmpty(fromHandling)) {
            return true;
        }
        final LayoutFieldManager other = affectedField.getLayoutFieldManager().getBlock().getFieldByName(mFieldName);
        // An unknown field name, or a field without a view type, drops the requirement.
        if (other == null || other.getViewType() == null) {
            return true;
        }
        final String otherValue = other.getViewType().getValue();
        // getValue reads the other field's stored value, whatever fromHandling is. A null value is
        // tested as empty text, so a pattern such as ^$ still makes this field required.
        return !mPattern.matcher(otherValue == null ? "" : otherValue).find();
    }
}
