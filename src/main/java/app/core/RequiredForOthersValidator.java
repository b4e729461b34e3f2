/*
 * Validator that passes when the flag is set or the layout block's perso switch is off; otherwise
 * the field must be non-empty. It checks its own controller, not the argument.
 */
package app.core;

public class RequiredForOthersValidator extends Validator {

    public RequiredForOthersValidator(FormFieldController formFieldController, String str) {
        super(formFieldController, str);
    }

    @Override
    public final boolean validate(FormFieldController formFieldController, boolean z) {
        if (z) {
            return true;
        }
        FormFieldController formField = this.controller;
        Enablable persoSwitch = formField.fieldManager.layoutBlock.getPersoSwitch();
        if (persoSwitch != null) {
            return !persoSwitch.isEnabled() || !formField.isEmpty(z);
        }
        // When no switch is found, it logs a warning and passes.
        Logger2.warn("RequiredForOthersValidator", "could not find switch");
        return true;
    }
}
