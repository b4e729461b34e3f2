/*
 * Checked exception pairing a message with an integer error code held in a public final field.
 */
package de.rendavia.xixo.sdk.exceptions;

public class ActivationException extends Exception {
    public final int errorCode;

    public ActivationException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
