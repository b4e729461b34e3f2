package de.rendavia.mobility.auth.api;

/**
 * Thrown if a confirmation is required.
 */
public final class ConfirmationRequiredException extends RuntimeException {
}
