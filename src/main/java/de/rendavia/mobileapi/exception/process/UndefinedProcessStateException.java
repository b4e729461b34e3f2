package de.rendavia.mobileapi.exception.process;

/**
 * This exception will be thrown if a process needs to be terminated
 * due to an undefined state.
 */
public class UndefinedProcessStateException extends RuntimeException {
}
