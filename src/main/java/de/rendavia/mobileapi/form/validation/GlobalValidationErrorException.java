package de.rendavia.mobileapi.form.validation;

/**
 * Thrown if a global form validation error occurred.
 */
public final class GlobalValidationErrorException extends Exception {
}
