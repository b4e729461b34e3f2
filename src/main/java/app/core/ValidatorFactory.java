/*
 * Turns each rule into a validator by comparing its type with the known names. createValidators
 * keeps the order of the rules and drops the nulls that createValidator returns for unmatched
 * types. Numeric and pattern rules parse value as they are built, so one bad value throws out of
 * createValidators and no list is returned.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Builds the validators of a form field from its parsed validator rules. Unknown types are logged
 * and skipped.
 */
public final class ValidatorFactory {
    private static final String TAG = "ValidatorFactory";

    private ValidatorFactory() {
    }

    public static List<Validator> createValidators(FormFieldController controller, List<ValidationRule> rules) {
        // Sized for one validator per rule; skipped rules leave the list shorter.
        final List<Validator> result = new ArrayList<>(rules.size());
        for (ValidationRule rule : rules) {
            final Validator validator = createValidator(controller, rule);
            if (validator != null) {
                result.add(validator);
            }
        }
        return result;
    }

    private static Validator createValidator(FormFieldController controller, ValidationRule rule) {
        final String type = rule.getType();
        final String message = rule.getMessage();
        final String value = rule.getValue();
        // Calling equals on the literal lets a null type fall through to the warning instead of
        // throwing.
        if ("required".equals(type)) {
            return new RequiredFieldValidator(controller, message);
        } else if ("required_for_others".equals(type)) {
            return new RequiredForOthersValidator(controller, message);
        } else if ("required_if".equals(type)) {
            // The pattern is compiled here, and invalid syntax throws PatternSyntaxException; the
            // rule's field is passed along with it.
            return new PatternMatchRule(controller, message, Pattern.compile(value), rule.getField());
        } else if ("min_length".equals(type)) {
            // Integer.parseInt needs a plain integer: "5" gives 5, while a null, empty or decimal
            // value throws NumberFormatException.
            return new MinLengthValidator(controller, message, Integer.parseInt(value));
        } else if ("max_length".equals(type)) {
            return new MaxLengthValidator(controller, message, Integer.parseInt(value));
        } else if ("min".equals(type)) {
            return new MinValueRule(controller, message, Integer.parseInt(value));
        } else if ("max".equals(type)) {
            return new MaxIntegerRule(controller, message, Integer.parseInt(value));
        }
        Logger2.warn(TAG, "createValidator: unknown type=" + type);
        return null;
    }
}
