/*
 * Callback with three hooks: a subscription Disposable, a success value, or an error.
 */
package app.core;

public interface ResultCallback17<T> {

    void onError(Throwable error);

    void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable);

    void onSuccess(T value);

}
