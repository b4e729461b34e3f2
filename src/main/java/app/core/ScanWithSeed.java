/*
 * Reactive scan operator that emits a seed value and then, for each upstream item, the running
 * result of folding that item into the previous value with an accumulator. Each subscription gets
 * a fresh seed from the supplier and wraps the observer in a ScanSubscriber, which is then passed
 * on through a.c. The subscriber keeps the running value in current, forwards disposal and
 * disposed checks to upstream, and uses done to drop items and terminal events after the first
 * termination.
 */
package app.core;

import java.util.Objects;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class ScanWithSeed<T, R> extends j1<T, R> {
    public final BiFunction<R, ? super T, R> accumulator;
    public final io.reactivex.rxjava3.functions.Supplier<R> seedSupplier;

    /**
     * seedSupplier is called on every l call, so separate subscriptions do not share one seed
     * object.
     */
    public ScanWithSeed(io.reactivex.rxjava3.core.ObservableSource source, Functions.h seedSupplier, z71 accumulator) {
        super(source);
        this.accumulator = accumulator;
        this.seedSupplier = seedSupplier;
    }

    @Override
    public final void l(io.reactivex.rxjava3.core.Observer<? super R> observer) {
        R seed;
        try {
            seed = this.seedSupplier.get();
            // A null seed becomes a NullPointerException and is reported through the same catch
            // path as a failure in the supplier.
            Objects.requireNonNull(seed, "The seed supplied is null");
        } catch (Throwable e) {
            // The observer must see a subscription before any terminal event, so EmptyDisposable.INSTANCE is
            // sent ahead of the error.
            Exceptions.throwIfFatal(e);
            observer.e(EmptyDisposable.INSTANCE);
            observer.a(e);
            return;
        }
        ScanSubscriber<T, R> subscriber = new ScanSubscriber<>(observer, this.accumulator, seed);
        a.c(subscriber);
    }

    /**
     * Per-subscription state: upstream is set once in e, done becomes true at the first terminal
     * event, and current holds the last value emitted.
     */
    public static final class ScanSubscriber<T, R> implements io.reactivex.rxjava3.core.Observer<T>, io.reactivex.rxjava3.disposables.Disposable {
        public io.reactivex.rxjava3.disposables.Disposable upstream;
        public boolean done;
        public final io.reactivex.rxjava3.core.Observer<? super R> downstream;
        public final BiFunction<R, ? super T, R> accumulatorFn;
        public R current;

        public ScanSubscriber(io.reactivex.rxjava3.core.Observer<? super R> downstream, BiFunction<R, ? super T, R> accumulatorFn, R current) {
            this.downstream = downstream;
            this.accumulatorFn = accumulatorFn;
            this.current = current;
        }

        @Override
        public final void a(Throwable th) {
            // An error after termination goes to the global error handler, so downstream gets at most one terminal
            // signal.
            if (this.done) {
                RxJavaPlugins.onError(th);
                return;
            }
            // done is set before forwarding, so a re-entrant call from downstream already sees the
            // stream as finished.
            this.done = true;
            this.downstream.a(th);
        }

        @Override
        public final void b() {
            // A second completion, or a completion after an error, is dropped without a report,
            // unlike a late error.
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
            // Example with seed 0 and a summing accumulator: after the seed 0 is emitted in e,
            // items 1, 2 and 3 emit 1, 3 and 6.
            R r = this.current;
            R next;
            try {
                next = this.accumulatorFn.apply(r, t);
                Objects.requireNonNull(next, "The accumulator returned a null value");
            } catch (Throwable e) {
                // throwIfFatal rethrows fatal JVM errors such as VirtualMachineError instead of
                // sending them downstream; any other failure disposes upstream first and then goes
                // to a as an error.
                Exceptions.throwIfFatal(e);
                this.upstream.c();
                a(e);
                return;
            }
            // current is updated before the value is emitted, so a re-entrant d already works from
            // the new value.
            this.current = next;
            this.downstream.d(next);
        }

        @Override
        public final void e(io.reactivex.rxjava3.disposables.Disposable disposable) {
            // validate accepts only the first disposable; a second one is disposed and reported,
            // so upstream is set at most once.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                io.reactivex.rxjava3.core.Observer<? super R> observer = this.downstream;
                observer.e(this);
                // The seed is emitted straight after the subscription is passed down, so
                // downstream gets the seed first even when upstream is empty.
                observer.d(this.current);
            }
        }

        @Override
        public final boolean j() {
            // Reads the disposed state from upstream; before e has run, upstream is null and this
            // throws NullPointerException.
            return this.upstream.j();
        }
    }
}
