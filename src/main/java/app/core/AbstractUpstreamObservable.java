package app.core;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

/**
 * Base of the operators that wrap one upstream source (RxJava's own base for this is not public).
 */
public abstract class AbstractUpstreamObservable<T, U> extends Observable<U> {
    public final ObservableSource<T> source;

    public AbstractUpstreamObservable(ObservableSource<T> source) {
        this.source = source;
    }
}
