package de.rendavia.mticket.exception;

/**
 * Only a detail message is kept; no cause is attached.
 */
public class InvalidSignatureException extends Exception {

  /**
   * Creates an {@link InvalidSignatureException} with a detail {@code message}.
   * @param message the detail message of the exception.
   */
  public InvalidSignatureException(final String message) {
    super(message);
  }

}
