/*
 * Response to adding a payment method. It holds validation errors, a browser target, one method
 * and a method list; getEntries returns the errors.
 */
package app.core;

import java.util.List;

public final class PaymentAddResponse {
    private List<ValidationError> errors;
    private TargetInfo browser;
    private Payment method;
    private List<Payment> methods;

    public final List<ValidationError> getEntries() {
        return this.errors;
    }
}
