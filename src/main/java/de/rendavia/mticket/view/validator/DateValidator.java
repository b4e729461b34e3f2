/*
 * Compares a field's parsed date with one fixed bound chosen at construction, as a minimum or a
 * maximum. parseDate is static, so it can also be called without a validator instance.
 */
package de.rendavia.mticket.view.validator;

import de.rendavia.mticket.view.viewtypes.ViewType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks a date value against a minimum or maximum date. Values are read as
 * "yyyy-MM-dd HH:mm:ss" first and "yyyy-MM-dd" second; a value that parses as neither passes.
 */
public class DateValidator extends Validator {
    private final Date mValidationDate;
    private final boolean mMinValidator;

    public DateValidator(ViewType affectedField, String errorMessage, Date validationDate, boolean minValidator) {
        super(affectedField, errorMessage);
        this.mValidationDate = validationDate;
        this.mMinValidator = minValidator;
    }

    public static Date parseDate(String value) {
        if (value == null) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(value);
        } catch (ParseException e) {
            try {
                // Reached only when the full pattern fails, e.g. a value without a time part.
                // DateFormat.parse ignores trailing text, so the order matters: trying this
                // pattern first would accept a full value and drop its time.
                return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(value);
            } catch (ParseException e2) {
                return null;
            }
        }
    }

    public Date getValidationDate() {
        return mValidationDate;
    }

    public boolean isMinValidator() {
        return mMinValidator;
    }

    public boolean isMaxValidator() {
        return !mMinValidator;
    }

    @Override
    public boolean onValidate(ViewType affectedField, boolean fromHandling) {
        final Date date = parseDate(affectedField.getValueToValidate(fromHandling));
        // A missing or unreadable value passes here, so an empty field is not rejected by this
        // check.
        if (date == null) {
            return true;
        }
        // Both bounds are inclusive: a minimum fails only for a date strictly before
        // mValidationDate, and a maximum fails only for a date strictly after it.
        return mMinValidator ? !date.before(mValidationDate) : !date.after(mValidationDate);
    }
}
