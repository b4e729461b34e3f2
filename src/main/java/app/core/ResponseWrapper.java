package app.core;

import javax.annotation.Nullable;

/**
 * The result of one call: either the response or the error that ended it.
 */
public final class ResponseWrapper<T> {
    @Nullable
    public final Response<T> response;
    @Nullable
    public final Throwable error;

    public ResponseWrapper(@Nullable Response<T> response, @Nullable Throwable error) {
        this.response = response;
        this.error = error;
    }
}
