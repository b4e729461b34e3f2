package de.rendavia.mobility.auth.api;

/**
 * Thrown if the user is not authenticated.
 */
public final class NotAuthenticatedException extends Throwable {
}
