/*
 * Abstract checked base for HTTP failures; subclasses supply only the detail message.
 */
package de.rendavia.mticket.exception;

public abstract class HttpException extends Exception {

  public HttpException(String detailMessage) {
    super(detailMessage);
  }

}
