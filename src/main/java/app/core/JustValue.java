package app.core;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Emits the value it was made with to each subscriber at once.
 */
public final class JustValue<T> extends Observable2<T> {
    public final T value;

    public JustValue(T value) {
        this.value = value;
    }

    @Override
    public final void subscribeActual(ResultCallback17<? super T> observer) {
        observer.onSubscribe(Disposable.disposed());
        observer.onSuccess(this.value);
    }
}
