package de.rendavia.mticket.view.validator;

import de.rendavia.mticket.view.viewtypes.ViewType;

/**
 * Fails while a required field is empty; text made only of whitespace counts as empty.
 */
public class RequiredValidator extends Validator {

    public RequiredValidator(ViewType affectedField, String errorMessage) {
        super(affectedField, errorMessage);
    }

    @Override
    public boolean onValidate(ViewType affectedField, boolean fromHandling) {
        return !affectedField.isEmpty(fromHandling);
    }
}
