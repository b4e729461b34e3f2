package de.rendavia.mticket.exception;

/**
 * Carries no message or cause; the exception type alone signals the failure.
 */
public class InvalidCertificateException extends Exception {
}
