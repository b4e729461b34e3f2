package de.rendavia.mobileapi.exception;

import eos.c14;
import eos.vu7;

public class ResponseException extends RuntimeException {
    /**
     * Transient, so Java serialization skips it and a deserialized instance has a null response.
     */
    public transient vu7<?> response;
    /**
     * Stays 0 unless set by fromThrowable.
     */
    public int code;

    public ResponseException(String message) {
        super(message);
    }

    public ResponseException() {
        response = null;
    }

    /**
     * Wraps an HTTP exception into a ResponseException; any other throwable is returned unchanged.
     */
    public static Throwable fromThrowable(Throwable throwable) {
        if (throwable instanceof c14) {
            c14 httpException = (c14) throwable;
            vu7<?> httpResponse = httpException.c;
            // Without a response, the message and code come from the exception's own fields, and
            // response stays null.
            if (httpResponse != null) {
                ResponseException result = new ResponseException(httpResponse.a.d + " " + httpResponse.a.c);
                result.response = httpResponse;
                result.code = httpResponse.a.d;
                return result;
            } else {
                ResponseException result = new ResponseException(httpException.a + " " + httpException.b);
                result.code = httpException.a;
                return result;
            }
        }
        return throwable;
    }
}
