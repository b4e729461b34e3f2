package de.rendavia.mobileapi.exception;

import app.core.HttpException;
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
        if (throwable instanceof app.core.HttpException) {
            app.core.HttpException httpException = (app.core.HttpException) throwable;
            vu7<?> httpResponse = httpException.response;
            // Without a response, the message and code come from the exception's own fields, and
            // response stays null.
            if (httpResponse != null) {
                ResponseException result = new ResponseException(httpResponse.a.d + " " + httpResponse.a.c);
                result.response = httpResponse;
                result.code = httpResponse.a.d;
                return result;
            } else {
                ResponseException result = new ResponseException(httpException.code + " " + httpException.b);
                result.code = httpException.code;
                return result;
            }
        }
        return throwable;
    }
}
