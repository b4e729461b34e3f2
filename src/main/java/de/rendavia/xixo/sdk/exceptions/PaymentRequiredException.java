/*
 * Unchecked exception that only passes its message on to RuntimeException.
 */
package de.rendavia.xixo.sdk.exceptions;

public class PaymentRequiredException extends RuntimeException {
    public PaymentRequiredException(String message) {
        super(message);
    }
}
