package de.rendavia.mticket.view.validator;

import de.rendavia.mticket.view.viewtypes.ViewType;

/**
 * Checks the length of the value against a minimum (min true) or maximum. A missing or empty
 * value passes.
 */
public class LengthValidator extends Validator {
    private final int mLength;
    private final boolean mMin;

    public LengthValidator(ViewType affectedField, String errorMessage, int length, boolean min) {
        super(affectedField, errorMessage);
        this.mLength = length;
        this.mMin = min;
    }

    @Override
    public boolean onValidate(ViewType affectedField, boolean fromHandling) {
        final String value = affectedField.getValueToValidate(fromHandling);
        if (value == null || value.length() == 0) {
            return true;
        }
        return mMin ? value.length() >= mLength : value.length() <= mLength;
    }
}
