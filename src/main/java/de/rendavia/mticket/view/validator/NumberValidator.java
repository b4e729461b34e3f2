package de.rendavia.mticket.view.validator;

import de.rendavia.mticket.view.viewtypes.ViewType;

/**
 * Checks an integer value against a minimum (min true) or maximum, both inclusive. A missing value
 * passes, text that is no integer fails.
 */
public class NumberValidator extends Validator {
    private final int mLimit;
    private final boolean mMin;

    public NumberValidator(ViewType affectedField, String errorMessage, int limit, boolean min) {
        super(affectedField, errorMessage);
        this.mLimit = limit;
        this.mMin = min;
    }

    @Override
    public boolean onValidate(ViewType affectedField, boolean fromHandling) {
        final String value = affectedField.getValueToValidate(fromHandling);
        if (value == null || value.isEmpty()) {
            return true;
        }
        try {
            final int number = Integer.parseInt(value);
            return mMin ? number >= mLimit : number <= mLimit;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
