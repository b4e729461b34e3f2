package app.core;

import java.util.Objects;
import io.reactivex.rxjava3.internal.operators.observable.AbstractObservableWithUpstream;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

/**
 * Applies the mapper to each item from the source and passes the result downstream. Errors and
 * completion pass through unchanged.
 */
public final class MapObservable<T, R> extends AbstractObservableWithUpstream<T, R> {
    public final Function<? super T, ? extends R> mapper;

    public MapObservable(AbstractObservable source, MapperFunction mapper) {
        super(source);
        this.mapper = mapper;
    }


    @Override
    public final void b(io.reactivex.rxjava3.core.Observer<? super R> observer) {
        // Every subscriber gets its own wrapper around its observer.
        MapObserver<T, R> parent = new MapObserver<T, R>(observer, mapper);
        a.a(parent);
    }

    public static final class MapObserver<T, R> implements io.reactivex.rxjava3.core.Observer<T>, io.reactivex.rxjava3.disposables.Disposable {
        public final io.reactivex.rxjava3.core.Observer<? super R> downstream;
        public final Function<? super T, ? extends R> mapper;

        public io.reactivex.rxjava3.disposables.Disposable upstream;

        public MapObserver(io.reactivex.rxjava3.core.Observer<? super R> actual, Function<? super T, ? extends R> mapper) {
            this.downstream = actual;
            this.mapper = mapper;
        }

        @Override
        public final void e(io.reactivex.rxjava3.disposables.Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                // Downstream receives this wrapper as its handle, so disposal runs through c()
                // below.
                this.downstream.e(this);
            }
        }

        @Override
        public final void d(T t) {
            io.reactivex.rxjava3.core.Observer<? super R> observer = this.downstream;

            R v;
            try {
                // A null result from the mapper is treated as an error. When mapping fails, the
                // item is dropped and the error goes downstream instead.
                v = Objects.requireNonNull(mapper.apply(t), "The mapper returned a null item");
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                observer.a(ex);
                return;
            }

            observer.d(v);
        }

        @Override
        public final void a(Throwable e) {
            downstream.a(e);
        }

        @Override
        public final void b() {
            downstream.b();
        }

        @Override
        public final void c() {
            io.reactivex.rxjava3.disposables.Disposable d = this.upstream;
            // The handle is marked disposed before the upstream is disposed, so later checks see
            // the disposed state.
            this.upstream = DisposableHelper.DISPOSED;
            d.c();
        }

        @Override
        public final boolean j() {
            return upstream.j();
        }
    }
}
