package app.core;

// Passes when the field is not empty.
public class NotEmptyValidator extends Validator {
    @Override
    public final boolean isAllowed(FormFieldController value, boolean z) {
        // z is passed straight to isEmpty.
        return !value.isEmpty(z);
    }

    public NotEmptyValidator(FormFieldController value, String flag) {
        super(value, flag);
    }
}
