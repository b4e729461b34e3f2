package de.rendavia.mticket.model.linkexternal;

import de.rendavia.mticket.model.price.ValidationError;

import java.util.List;

/**
 * The answer to linking an external entitlement: the validation errors, if any.
 */
public class ExternalEntitlementResponse {
    private List<ValidationError> errors;

    public List<ValidationError> getErrors() {
        return errors;
    }

    public boolean hasErrors() {
        return errors != null && !errors.isEmpty();
    }
}
