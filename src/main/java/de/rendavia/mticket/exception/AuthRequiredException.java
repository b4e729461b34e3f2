/*
 * Checked exception whose message is the URL string given by the thrower.
 */
package de.rendavia.mticket.exception;

public class AuthRequiredException extends Exception {

  public AuthRequiredException(String url) {
    super(url);
  }

}
