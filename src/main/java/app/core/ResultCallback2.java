package app.core;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * A result callback.
 *
 * @param <T> result type
 */
public interface ResultCallback2<T> {
    void onSubscribe(Disposable d);

    /**
     * Receives the produced value; failures arrive through onError instead.
     */
    void onSuccess(T result);

    void onError(Throwable e);

    void onComplete();
}
