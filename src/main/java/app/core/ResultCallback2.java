package app.core;

/**
 * A result callback.
 *
 * @param <T> result type
 */
public interface ResultCallback2<T> {
    void onSubscribe(Disposable2 d);

    /**
     * Receives the produced value; failures arrive through onError instead.
     */
    void onSuccess(T result);

    void onError(Throwable e);

    void onComplete();
}
