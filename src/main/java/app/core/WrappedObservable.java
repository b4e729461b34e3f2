/*
 * RxJava Observable that exposes a plain ObservableSource; each subscription hands the observer
 * directly to the source without adding operators.
 */
package app.core;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.ObservableSource;

public final class WrappedObservable<T> extends Observable<T> {
    public final ObservableSource<T> source;

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        this.source.subscribe(observer);
    }

    public WrappedObservable(ObservableSource<T> source) {
        this.source = source;
    }
}
