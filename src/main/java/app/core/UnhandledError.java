/*
 * Pairs a form field controller with a validation error; toString prints both, with the controller
 * labelled viewType.
 */
package app.core;

public class UnhandledError {
    public final FormFieldController viewType;
    public final ValidationError error;

    public UnhandledError(FormFieldController fieldController, ValidationError error) {
        this.viewType = fieldController;
        this.error = error;
    }

    @Override
    public final String toString() {
        return "UnhandledError{viewType=" + this.viewType + " error=" + this.error + '}';
    }
}
