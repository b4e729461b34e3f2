package app.core;

/**
 * Each subscribe is forwarded directly to source, so each observer gets its own subscription to
 * it.
 */
public final class WrappedObservable<T> extends ServiceConfig<T> {
    public final ElementSource<T> source;

    @Override
    public final void subscribeActual(ElementObserver<? super T> observer) {
        this.source.subscribe(observer);
    }

    public WrappedObservable(ElementSource<T> source) {
        this.source = source;
    }
}
