/*
 * Pairs a decoded response body with its ErrorPayload; both fields are final and set only by the
 * constructor.
 */
package app.core;

public final class ApiResponse2<T> {
    public final ErrorPayload rawResponse;
    public final T body;

    public ApiResponse2(ErrorPayload rawResponse, T body) {
        this.rawResponse = rawResponse;
        this.body = body;
    }
}
