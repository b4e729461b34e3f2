package de.rendavia.mticket.exception;

/**
 * A certificate needed to check a signature is missing, expired or not valid.
 */
public class InvalidCertificateException extends Exception {

    public InvalidCertificateException(String message) {
        super(message);
    }

    public InvalidCertificateException(Throwable cause) {
        super(cause);
    }

    public InvalidCertificateException(String message, Throwable cause) {
        super(message, cause);
    }
}
