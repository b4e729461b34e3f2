package app.core;

public interface CallbackSource<T> {
    /**
     * Delivers at most one value, an error or completion to the callback.
     */
    void subscribe(ResultCallback2<? super T> callback);
}
