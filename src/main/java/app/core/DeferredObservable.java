package app.core;

import java.util.Objects;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.exceptions.Exceptions;

/**
 * The supplier is called anew for each subscriber, so every subscription gets its own source.
 */
public final class DeferredObservable<T> extends ServiceConfig<T> {
    public final Supplier<? extends ElementSource<? extends T>> supplier;

    public DeferredObservable(Supplier<? extends ElementSource<? extends T>> supplier) {
        this.supplier = supplier;
    }

    @Override
    public final void subscribeActual(ElementObserver<? super T> observer) {
        ElementSource<? extends T> elementSource;
        try {
            ElementSource<? extends T> elementSource2 = this.supplier.get();
            // A null source is turned into an exception, so it reaches the observer as onError.
            Objects.requireNonNull(elementSource2, "The supplier returned a null ObservableSource");
            elementSource = elementSource2;
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            // onSubscribe must precede onError, so the observer gets an empty disposable first.
            observer.onSubscribe(EmptyDisposable.INSTANCE);
            observer.onError(th);
            return;
        }
        elementSource.subscribe(observer);
    }
}
