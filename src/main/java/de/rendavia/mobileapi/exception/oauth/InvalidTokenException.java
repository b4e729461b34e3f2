/*
 * Unchecked exception that wraps a cause and carries an integer code fixed in the constructor.
 */
package de.rendavia.mobileapi.exception.oauth;

public final class InvalidTokenException extends RuntimeException {

    public final int code;

    public InvalidTokenException(int code, Throwable cause) {
        super(cause);
        this.code = code;
    }
}
