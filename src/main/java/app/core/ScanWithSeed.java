package app.core;

import java.util.Objects;

public final class ScanWithSeed<T, R> extends j1<T, R> {
    public final ca0<R, ? super T, R> accumulator;
    public final y69<R> seedSupplier;

    public ScanWithSeed(wd6 source, rn3.h seedSupplier, z71 accumulator) {
        super(source);
        this.accumulator = accumulator;
        this.seedSupplier = seedSupplier;
    }

    @Override
    public final void l(rf6<? super R> observer) {
        R seed;
        try {
            // The seed is fetched per subscription, so each observer starts from its own value. A
            // null seed counts as a failure.
            seed = this.seedSupplier.get();
            Objects.requireNonNull(seed, "The seed supplied is null");
        } catch (Throwable e) {
            // The observer must see a subscription before any terminal event, so un2.INSTANCE is
            // sent ahead of the error.
            mp0.F0(e);
            observer.e(un2.INSTANCE);
            observer.a(e);
            return;
        }
        ScanSubscriber<T, R> subscriber = new ScanSubscriber<>(observer, this.accumulator, seed);
        a.c(subscriber);
    }

    public static final class ScanSubscriber<T, R> implements rf6<T>, cf2 {
        public cf2 upstream;
        public boolean done;
        public final rf6<? super R> downstream;
        public final ca0<R, ? super T, R> accumulatorFn;
        public R current;

        public ScanSubscriber(rf6<? super R> downstream, ca0<R, ? super T, R> accumulatorFn, R current) {
            this.downstream = downstream;
            this.accumulatorFn = accumulatorFn;
            this.current = current;
        }

        @Override
        public final void a(Throwable th) {
            // An error after termination goes to b38.a, so downstream gets at most one terminal
            // signal.
            if (this.done) {
                b38.a(th);
                return;
            }
            this.done = true;
            this.downstream.a(th);
        }

        @Override
        public final void b() {
            if (!this.done) {
                this.done = true;
                this.downstream.b();
            }
        }

        @Override
        public final void c() {
            this.upstream.c();
        }

        @Override
        public final void d(T t) {
            if (this.done) {
                return;
            }
            R r = this.current;
            R next;
            try {
                next = this.accumulatorFn.apply(r, t);
                Objects.requireNonNull(next, "The accumulator returned a null value");
            } catch (Throwable e) {
                mp0.F0(e);
                // Upstream is cancelled before reporting, so no more items arrive once the
                // accumulator fails.
                this.upstream.c();
                a(e);
                return;
            }
            this.current = next;
            this.downstream.d(next);
        }

        @Override
        public final void e(cf2 disposable) {
            if (kf2.q(this.upstream, disposable)) {
                this.upstream = disposable;
                rf6<? super R> observer = this.downstream;
                observer.e(this);
                // The seed is emitted right after subscription, before any upstream item. With
                // seed 0, summing 1 and 2 emits 0, 1, 3.
                observer.d(this.current);
            }
        }

        @Override
        public final boolean j() {
            return this.upstream.j();
        }
    }
}
