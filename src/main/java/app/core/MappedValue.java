/*
 * Single-value mapping operator. Each subscription wraps the downstream observer in a new
 * MapObserver. The source then calls that wrapper, which maps the success value and passes
 * subscription and errors straight on.
 */
package app.core;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;

import java.util.Objects;

/**
 * Passes the source's value through mapper; an error from the source or the mapper goes on as
 * onError.
 */
public final class MappedValue<T, R> extends Observable2<R> {
    public final ValueSource<? extends T> source;
    public final Function<? super T, ? extends R> mapper;

    public MappedValue(ValueSource<? extends T> source, Function<? super T, ? extends R> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public final void subscribeActual(ResultCallback17<? super R> observer) {
        // Nothing runs until the source calls back into this per-subscription wrapper.
        this.source.subscribe(new MapObserver<T, R>(observer, this.mapper));
    }

    public static final class MapObserver<T, R> implements ResultCallback17<T> {
        public final ResultCallback17<? super R> downstream;
        public final Function<? super T, ? extends R> mapper;

        public MapObserver(ResultCallback17<? super R> downstream, Function<? super T, ? extends R> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            this.downstream.onSubscribe(disposable);
        }

        @Override
        public final void onSuccess(T value) {
            R result;
            try {
                // A null from mapper becomes a NullPointerException and so reaches downstream as
                // onError, never as a null onSuccess.
                result = Objects.requireNonNull(this.mapper.apply(value), "The mapper function returned a null value.");
            } catch (Throwable e) {
                // Fatal JVM errors such as VirtualMachineError are rethrown instead of being
                // delivered as onError.
                Exceptions.throwIfFatal(e);
                onError(e);
                // Returning here means downstream never receives both onError and onSuccess for
                // the same value.
                return;
            }
            this.downstream.onSuccess(result);
        }

        @Override
        public final void onError(Throwable error) {
            this.downstream.onError(error);
        }
    }
}
