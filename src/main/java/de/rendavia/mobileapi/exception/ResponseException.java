/*
 * Turns Retrofit HTTP failures into an unchecked exception that carries the status code and, when
 * present, the raw response. Callers can then read both without handling HttpException. Any other
 * throwable passes through fromThrowable unchanged.
 */
package de.rendavia.mobileapi.exception;

import retrofit2.HttpException;
import retrofit2.Response;

public class ResponseException extends RuntimeException {
    /**
     * Marked transient so serialization skips the Retrofit response; stays null unless
     * fromThrowable found one.
     */
    public transient Response<?> response;
    /**
     * Left at 0 unless fromThrowable sets it.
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
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            Response<?> httpResponse = httpException.response();
            if (httpResponse != null) {
                // For example, status 404 with message "Not Found" yields "404 Not Found".
                ResponseException result = new ResponseException(httpResponse.code() + " " + httpResponse.message());
                result.response = httpResponse;
                result.code = httpResponse.code();
                return result;
            } else {
                // Used when no response is attached, so the response field stays null.
                ResponseException result = new ResponseException(httpException.code() + " " + httpException.message());
                result.code = httpException.code();
                return result;
            }
        }
        return throwable;
    }
}
