/*
 * Checks that a form field's value has at least minLength characters, treating an empty or absent
 * value as valid.
 */
package app.core;

public class MinLengthValidator extends Validator {
    public final int minLength;

    public MinLengthValidator(FormFieldController formFieldController, String message, int minLength) {
        super(formFieldController, message);
        this.minLength = minLength;
    }

    @Override
    public final boolean validate(FormFieldController formFieldController, boolean strict) {
        int minLength = this.minLength;
        // A negative limit is logged and lets every value pass.
        if (minLength < 0) {
            Logger2.error("MinLengthValidator", "MinLengthValidator has a invalid min length \"" + minLength + "\". The value should be 0 or greater.");
            return true;
        }
        String valueFor = formFieldController.getValueFor(strict);
        // With minLength 3: null and "" pass, "ab" fails, "abc" passes.
        return valueFor == null || valueFor.length() == 0 || minLength <= valueFor.length();
    }
}
