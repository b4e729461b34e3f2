/*
 * Form validation rule that accepts a field whose value is empty or an integer no greater than
 * maxValue.
 */
package app.core;

public class MaxIntegerRule extends Validator {
    public final int maxValue;

    public MaxIntegerRule(FormFieldController formFieldController, String message, int maxValue) {
        super(formFieldController, message);
        this.maxValue = maxValue;
    }

    @Override
    public final boolean validate(FormFieldController formFieldController, boolean current) {
        String value = formFieldController.getValueFor(current);
        // Null or empty input counts as valid.
        if (value == null || value.isEmpty()) {
            return true;
        }
        try {
            // E.g. with maxValue 10, "10" passes and "11" fails; "abc", "1.5" or numbers beyond
            // int range throw and fail through the catch.
            return Integer.parseInt(value) <= this.maxValue;
        }
        catch (NumberFormatException numberFormatException) {
            return false;
        }
    }
}
