/*
 * Subclass of NoLoginDataException, so handlers that catch the parent also catch this one.
 */
package de.rendavia.mticket.exception;

public class NoPasswordException extends NoLoginDataException {

}
