package app.core;

import java.util.Objects;

/**
 * Applies the mapper to each item from the source and passes the result downstream. Errors and
 * completion pass through unchanged.
 */
public final class MapObservable<T, R> extends b1<T, R> {
    public final zm3<? super T, ? extends R> mapper;

    public MapObservable(AbstractObservable source, MapperFunction mapper) {
        super(source);
        this.mapper = mapper;
    }


    @Override
    public final void b(bp5<? super R> observer) {
        // Every subscriber gets its own wrapper around its observer.
        MapObserver<T, R> parent = new MapObserver<T, R>(observer, mapper);
        a.a(parent);
    }

    public static final class MapObserver<T, R> implements bp5<T>, cf2 {
        public final bp5<? super R> downstream;
        public final zm3<? super T, ? extends R> mapper;

        public cf2 upstream;

        public MapObserver(bp5<? super R> actual, zm3<? super T, ? extends R> mapper) {
            this.downstream = actual;
            this.mapper = mapper;
        }

        @Override
        public final void e(cf2 d) {
            if (kf2.q(this.upstream, d)) {
                this.upstream = d;

                // Downstream receives this wrapper as its handle, so disposal runs through c()
                // below.
                this.downstream.e(this);
            }
        }

        @Override
        public final void d(T t) {
            bp5<? super R> observer = this.downstream;

            R v;
            try {
                // A null result from the mapper is treated as an error. When mapping fails, the
                // item is dropped and the error goes downstream instead.
                v = Objects.requireNonNull(mapper.apply(t), "The mapper returned a null item");
            } catch (Throwable ex) {
                mp0.F0(ex);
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
            cf2 d = this.upstream;
            // The handle is marked disposed before the upstream is disposed, so later checks see
            // the disposed state.
            this.upstream = kf2.DISPOSED;
            d.c();
        }

        @Override
        public final boolean j() {
            return upstream.j();
        }
    }
}
