/*
 * Tests the whole value against a compiled pattern and lets null and empty values pass.
 */
package de.rendavia.mticket.view.validator;

import de.rendavia.mticket.view.viewtypes.ViewType;

import java.util.regex.Pattern;

/**
 * Fails when a non-empty value does not match the pattern.
 */
public class RegexValidator extends Validator {
    private final Pattern mPattern;

    public RegexValidator(ViewType affectedField, String errorMessage, Pattern pattern) {
        super(affectedField, errorMessage);
        this.mPattern = pattern;
    }

    @Override
    public boolean onValidate(ViewType affectedField, boolean fromHandling) {
        final String value = affectedField.getValueToValidate(fromHandling);
        // matches() needs the entire value to match, unlike find(); e.g. the pattern \d+ rejects
        // "12a".
        return value == null || value.length() == 0 || mPattern.matcher(value).matches();
    }
}
