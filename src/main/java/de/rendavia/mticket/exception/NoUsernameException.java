package de.rendavia.mticket.exception;

/**
 * No username is stored for the session.
 */
public class NoUsernameException extends NoLoginDataException {

}
