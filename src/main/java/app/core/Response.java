package app.core;

import javax.annotation.Nullable;

public final class Response<T> {
    @Nullable
    public final T body;
    @Nullable
    public final ay7 errorBody;
    public final xx7 status;

    public Response(xx7 status, @Nullable Object body, @Nullable zx7 errorBody) {
        this.status = status;
        this.body = (T) body;
        this.errorBody = errorBody;
    }

    public final String toString() {
        return this.status.toString();
    }
}
