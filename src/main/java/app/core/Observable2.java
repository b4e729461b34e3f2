/*
 * Base class for value sources: subscribe checks the observer, hands it to the subclass's
 * subscribeActual and normalises failures, while just, map and observeOn wrap a value or this
 * source in a new source after rejecting null arguments.
 */
package app.core;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;

import java.util.Objects;

public abstract class Observable2<T> implements ValueSource<T> {
    public static JustValue just(Object item) {
        Objects.requireNonNull(item, "item is null");
        return new JustValue<>(item);
    }

    @Override
    public final void subscribe(ResultCallback17<? super T> observer) {
        Objects.requireNonNull(observer, "observer is null");
        try {
            subscribeActual(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
    }

    public final MappedValue map(Function mapper) {
        Objects.requireNonNull(mapper, "mapper is null");
        return new MappedValue<>(this, mapper);
    }

    public final ObserveOnValue observeOn(Scheduler scheduler) {
        Objects.requireNonNull(scheduler, "scheduler is null");
        return new ObserveOnValue<>(this, scheduler);
    }

    // Performs the actual subscription of the concrete source.
    public abstract void subscribeActual(ResultCallback17<? super T> observer);
}
