package app.core;

/**
 * Fails while a required field is empty; text made only of whitespace counts as empty.
 */
public class RequiredFieldValidator extends Validator {

    public RequiredFieldValidator(FormFieldController controller, String message) {
        super(controller, message);
    }

    @Override
    public boolean validate(FormFieldController controller, boolean isInput) {
        return !controller.isEmpty(isInput);
    }
}
