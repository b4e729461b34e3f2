/*
 * Validator that fails only when the field's value is longer than maxLength; a null value always
 * passes.
 */
package app.core;

public class MaxLengthValidator extends Validator {
    public final int maxLength;

    public MaxLengthValidator(FormFieldController formFieldController, String str, int i) {
        super(formFieldController, str);
        this.maxLength = i;
    }

    @Override
    public final boolean validate(FormFieldController validatorbase, boolean z) {
        String valueFor;
        String str = "MaxLengthValidator";
        // A maxLength below 1 is treated as misconfigured: the validator logs a warning and lets
        // every value pass.
        if (this.maxLength >= 1) {
            return ((valueFor = validatorbase.getValueFor(z)) != null && valueFor.length() > this.maxLength) ? false : true;
        }
        Logger2.warn(str, "MaxLengthValidator has a invalid max length \"" + this.maxLength + "\". The value should be 1 or greater");
        return true;
    }
}
