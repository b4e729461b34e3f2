package de.rendavia.mticket.exception;

import app.core.ErrorPayload;
import app.core.HttpResponseStatus;

public class HttpResponseStatusException extends HttpException {

  /**
   * The response whose status caused this exception.
   */
  public final ErrorPayload response;

  /**
   * The message reads "<status code> - <status text>", e.g. "404 - " plus the text. A null
   * response fails before the field is set.
   */
  public HttpResponseStatusException(ErrorPayload response) {
    // The constructor argument determines the exception message
    super(response.status.getStatusCode() + " - " + response.status.getStatusCodeMsg());
    this.response = response;
  }

  /**
   * @return the status of the response.
   */
  public final HttpResponseStatus getStatus() {
    return response.status;
  }

}
