/*
 * Defers building an RxJava source until subscription. Each subscriber triggers a fresh call to
 * the supplier and is then subscribed to the source it returns. A supplier that throws, or returns
 * null, is reported to that subscriber as an error instead of propagating to the caller of
 * subscribe.
 */
package app.core;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.Objects;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.exceptions.Exceptions;

public final class DeferredObservable<T> extends Observable<T> {
    public final Supplier<? extends ObservableSource<? extends T>> supplier;

    public DeferredObservable(Supplier<? extends ObservableSource<? extends T>> supplier) {
        this.supplier = supplier;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        ObservableSource<? extends T> elementSource;
        try {
            ObservableSource<? extends T> elementSource2 = (ObservableSource<? extends T>) this.supplier.get();
            Objects.requireNonNull(elementSource2, "The supplier returned a null ObservableSource");
            elementSource = elementSource2;
        } catch (Throwable th) {
            // Fatal errors are rethrown immediately. Any other error reaches the observer only
            // after it receives an empty disposable, because the Rx protocol requires onSubscribe
            // before onError.
            Exceptions.throwIfFatal(th);
            observer.onSubscribe(EmptyDisposable.INSTANCE);
            observer.onError(th);
            return;
        }
        elementSource.subscribe(observer);
    }
}
