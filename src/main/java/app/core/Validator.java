package app.core;

/**
 * One check of a form field's value. The controller runs its validators in order; the first one
 * that fails is marked failed and its message is shown.
 */
public abstract class Validator {
    public final FormFieldController controller;
    public String message;
    public boolean failed;

    public Validator(FormFieldController controller, String message) {
        this.controller = controller;
        this.message = message;
    }

    /**
     * True when the field's value passes; isInput selects the value being typed over the stored one.
     */
    public abstract boolean validate(FormFieldController controller, boolean isInput);
}
