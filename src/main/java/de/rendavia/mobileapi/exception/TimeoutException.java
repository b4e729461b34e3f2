/*
 * Unchecked, subclassable exception with no message or cause, separate from
 * java.util.concurrent.TimeoutException.
 */
package de.rendavia.mobileapi.exception;

public class TimeoutException extends RuntimeException {}
