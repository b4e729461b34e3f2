/*
 * Callback for a completable operation: subscription, completion or error.
 */
package app.core;

import io.reactivex.rxjava3.disposables.Disposable;

public interface ResultCallback15 {
    void onComplete();

    void onError(Throwable throwable);

    void onSubscribe(Disposable disposable2);
}
