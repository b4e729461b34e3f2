package de.rendavia.mobility.auth.api;

/**
 * The auth state is invalid.
 */
public final class InvalidAuthStateException extends AuthorizationException {
}
