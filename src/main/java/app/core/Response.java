/*
 * Pairs a raw okhttp3 response with a typed body or an error body, both nullable; toString shows
 * only the raw response.
 */
package app.core;

import javax.annotation.Nullable;
import okhttp3.ResponseBody;

public final class Response<T> {
    @Nullable
    public final T body;
    @Nullable
    public final ResponseBody errorBody;
    public final okhttp3.Response status;

    public Response(okhttp3.Response status, @Nullable Object body, @Nullable ResponseBody errorBody) {
        this.status = status;
        // Unchecked cast, so a body of the wrong type fails only where body is later read as T.
        this.body = (T) body;
        this.errorBody = errorBody;
    }

    public final String toString() {
        return this.status.toString();
    }
}
