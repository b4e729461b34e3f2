/*
 * Checked, subclassable exception with no members, so it has no message or cause.
 */
package de.rendavia.xixo.sdk.exceptions;

public class HttpErrorCodeException extends Exception {
}
