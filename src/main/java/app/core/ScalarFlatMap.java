/*
 * scalarFlatMap handles a source that is a ScalarSupplier at subscribe time. It reads the value,
 * applies the mapper, and then either subscribes the observer to the mapped source or, when that
 * source is also a ScalarSupplier, emits its one value through SingleValueEmitter.
 * ObservableScalarXMap follows the same path for a value it already holds, starting at the mapper
 * call. A failure in get or apply reaches the observer as onSubscribe(EmptyDisposable) followed by
 * onError, and a null scalar completes it without items.
 */
package app.core;

import io.reactivex.rxjava3.exceptions.Exceptions;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.operators.ScalarSupplier;

/**
 * Shortcuts for flat-mapping sources that hold a single scalar value.
 */
public final class ScalarFlatMap {
    /**
     * Observable that applies mapper to its stored value anew on each subscription and forwards
     * the result to the subscriber.
     */
    public static final class ObservableScalarXMap <T, R> extends Observable<R> {
        public final Transformer5<? super T, ? extends ObservableSource<? extends R>> mapper;

        public final T value;

        public ObservableScalarXMap(Transformer5 mapper,Object value) {
            this.value = (T) value;
            this.mapper = mapper;
        }

        @Override
        public final void subscribeActual(Observer<? super R> observer) {
            EmptyDisposable empty = EmptyDisposable.INSTANCE;
            ObservableSource<? extends R> other;
            try {
                other = mapper.apply(value);

                Objects.requireNonNull(other, "The mapper returned a null ObservableSource");
            } catch (Throwable ex) {
                // Exceptions.throwIfFatal rethrows fatal errors instead of delivering them. Other
                // errors are reported to the observer.
                Exceptions.throwIfFatal(ex);
                // onSubscribe must come before onError or onComplete, so the empty disposable is
                // supplied first.
                observer.onSubscribe(empty);
                observer.onError(ex);
                return;
            }

            if (other instanceof ScalarSupplier) {
                Object u;

                try {
                    u = ((ScalarSupplier)other).get();
                } catch (Throwable ex2) {
                    Exceptions.throwIfFatal(ex2);
                    observer.onSubscribe(empty);
                    observer.onError(ex2);
                    return;
                }

                // A null scalar means the mapped source is empty, so the observer completes
                // without onNext.
                if (u == null) {
                    observer.onSubscribe(empty);
                    observer.onComplete();
                    return;
                }
                SingleValueEmitter<R> sv = new SingleValueEmitter<>(observer, (R) u);

                // The emitter is handed over as the disposable before run. This lets the observer
                // dispose it or fuse through capacityFor before any value is pushed.
                observer.onSubscribe(sv);
                sv.run();
            } else {
                // Any source that is not a ScalarSupplier takes over the observer directly.
                other.subscribe(observer);
            }
        }
    }

    /**
     * Emits one value. States: 0 = ready, 1 = fused, 2 = emitting, 3 = done or disposed.
     */
    public static final class SingleValueEmitter<T> extends AtomicInteger implements SelectableItems<T>, Runnable {
        public final Observer<? super T> observer;

        public final T value;

        @Override
        public final void dispose() {
            set(3);
        }

        @Override
        public final boolean isDisposed() {
            // State 3 also follows normal completion, so this reports true after the value has
            // been delivered.
            return get() == 3;
        }

        @Override
        public final void clear() {
            lazySet(3);
        }

        @Override
        public final boolean isEmpty() {
            // Only the fused state 1 holds a value waiting for poll.
            return get() != 1;
        }

        @Override
        public final int capacityFor(int requested) {
            // Fusion is granted when bit 1 of requested is set. Example: requested 3 moves to
            // state 1 and returns 1, so the consumer pulls the value with poll and run does
            // nothing. requested 2 returns 0 and leaves state 0, so run pushes the value.
            if ((requested & 1) != 0) {
                lazySet(1);
                return 1;
            }
            return 0;
        }

        @Override
        public final boolean offer(T value) {
            throw new UnsupportedOperationException("Should not be called!");
        }

        @Override
        public final T poll() {
            // Hands out the value only once in fused mode. After that the state is 3 and later
            // calls return null.
            if (get() == 1) {
                lazySet(3);
                return value;
            }
            return null;
        }

        public SingleValueEmitter(Observer<? super T> observer,T value) {
            this.observer = observer;
            this.value = value;
        }

        @Override
        public final void run() {
            // Only state 0 emits. The compareAndSet to 2 makes sure at most one run call delivers
            // onNext, even when calls race.
            if (get() == 0) {
                if (compareAndSet(0, 2)) {
                    T v = value;
                    Observer<? super T> a = observer;

                    a.onNext(v);
                    // If the observer disposed during onNext, the state is already 3 and
                    // onComplete is skipped.
                    if (get() == 2) {
                        lazySet(3);
                        a.onComplete();
                    }
                }
            }
        }
    }

    /**
     * Returns true when the subscription was fully handled here, which is every case where source
     * is a ScalarSupplier. Returns false otherwise, and the caller must then subscribe through the
     * general path.
     */
    public static <T, R> boolean scalarFlatMap(ObservableSource<T> source,Observer<? super R> observer,Transformer5<? super T, ? extends ObservableSource<? extends R>> mapper) {
        EmptyDisposable empty = EmptyDisposable.INSTANCE;
        ObservableSource<? extends R> other;
        if (source instanceof ScalarSupplier) {
            Object v;

            try {
                v = ((ScalarSupplier)source).get();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                observer.onSubscribe(empty);
                observer.onError(ex);
                return true;
            }

            // A null value from the source completes the observer without calling the mapper.
            if (v == null) {
                observer.onSubscribe(empty);
                observer.onComplete();
                return true;
            }

            try {
                other = (ObservableSource) mapper.apply((T) v);

                Objects.requireNonNull(other, "The mapper returned a null ObservableSource");
            } catch (Throwable ex2) {
                Exceptions.throwIfFatal(ex2);
                observer.onSubscribe(empty);
                observer.onError(ex2);
                return true;
            }

            // Same ending as ObservableScalarXMap.subscribeActual. A scalar result is emitted
            // through SingleValueEmitter, and any other source is subscribed directly.
            if (other instanceof ScalarSupplier) {
                Object v2;

                try {
                    v2 = ((ScalarSupplier)other).get();
                } catch (Throwable ex3) {
                    Exceptions.throwIfFatal(ex3);
                    observer.onSubscribe(empty);
                    observer.onError(ex3);
                    return true;
                }

                if (v2 == null) {
                    observer.onSubscribe(empty);
                    observer.onComplete();
                    return true;
                }
                SingleValueEmitter sv = new SingleValueEmitter(observer, v2);
                observer.onSubscribe(sv);
                sv.run();
            } else {
                other.subscribe(observer);
            }
            return true;
        }
        return false;
    }

}
