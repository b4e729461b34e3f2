/*
 * Looks up the personalization switch through the field's block and fails only while that switch
 * is on and the field is empty.
 */
package de.rendavia.mticket.view.validator;

import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.view.viewtypes.IViewTypePersonalizationSwitch;
import de.rendavia.mticket.view.viewtypes.ViewType;

/**
 * Requires a value only while the block's personalization switch is on.
 */
public class RequiredForOthersValidator extends Validator {

    public RequiredForOthersValidator(ViewType affectedField, String errorMessage) {
        super(affectedField, errorMessage);
    }

    @Override
    public boolean onValidate(ViewType affectedField, boolean fromHandling) {
        final IViewTypePersonalizationSwitch persoSwitch = affectedField.getLayoutFieldManager().getBlock().getPersoSwitch();
        // Without a switch, the check is skipped with a warning instead of failing the field.
        if (persoSwitch == null) {
            LogCat.w("RequiredForOthersValidator", "could not find switch");
            return true;
        }
        // isEmpty gets fromHandling, so the candidate value is judged when one is being handled.
        return !persoSwitch.isPersonalized() || !affectedField.isEmpty(fromHandling);
    }
}
