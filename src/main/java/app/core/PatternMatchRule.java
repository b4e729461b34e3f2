/*
 * Form validation rule that passes whenever its own field has a value. Otherwise it looks at a
 * second field, found by the key fieldName, and passes only when that field's value contains no
 * match of the pattern.
 */
package app.core;

import java.util.regex.Pattern;

public class PatternMatchRule extends Validator {

    public final String fieldName;
    public final Pattern pattern;

    public PatternMatchRule(FormFieldController fieldController, String validationMessage, Pattern pattern, String fieldName) {
        super(fieldController, validationMessage);
        this.pattern = pattern;
        this.fieldName = fieldName;
    }

    @Override
    public final boolean validate(FormFieldController fieldController, boolean validationMode) {
        final String value = fieldController.getValueFor(validationMode);
        if (value != null) {
            return true;
        }
        // Finds the other field through the layout block of this field's manager. If no field has
        // that key, the rule fails.
        TicketView otherField = fieldController.fieldManager.layoutBlock.findFieldManagerByKey(fieldName);
        if (otherField != null) {
            String otherValue = otherField.controller.getValueFor(validationMode);
            // A missing value is tested as an empty string. A pattern that can match empty text,
            // such as a*, therefore finds a match and makes the rule fail.
            if (otherValue == null) {
                otherValue = "";
            }

            return !pattern.matcher(otherValue).find();
        }

        return false;
    }
}
