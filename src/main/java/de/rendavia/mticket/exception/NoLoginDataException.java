/*
 * Checked exception with no message or cause; NoPasswordException is a narrower subtype.
 */
package de.rendavia.mticket.exception;

public class NoLoginDataException extends Exception {

}
