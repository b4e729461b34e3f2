/*
 * Turns an API call into an RxJava type chosen by flags. It starts from one of two call
 * observables, optionally wraps the emitted responses and optionally subscribes on a scheduler. It
 * then converts the result to a Flowable, a single-element type, a Maybe or a Completable, or
 * returns the plain Observable.
 */
package app.core;

import java.lang.reflect.Type;

import javax.annotation.Nullable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromObservable;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableFromObservable;

public final class ResponseCallAdapter<R> implements CallAdapter2<R, Object> {

    public final boolean isBodyOnly;

    public final boolean isBlocking;

    public final boolean isCacheable;

    public final boolean isFlow;

    public final boolean isFuture;

    public final boolean isMaybe;

    public final boolean isRetryable;

    public final Type responseType;

    @Nullable
    public final Scheduler transformer;

    /**
     * The boolean arguments map in order to isBodyOnly, isRetryable, isCacheable, isBlocking,
     * isFuture, isMaybe and isFlow.
     */
    public ResponseCallAdapter(Type type, @Nullable Scheduler scheduler, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6, boolean z7) {
        this.responseType = type;
        this.transformer = scheduler;
        this.isBodyOnly = z;
        this.isRetryable = z2;
        this.isCacheable = z3;
        this.isBlocking = z4;
        this.isFuture = z5;
        this.isMaybe = z6;
        this.isFlow = z7;
    }

    @Override
    public final Object adapt(ApiCall call) {
        io.reactivex.rxjava3.core.Observable observable;
        if (this.isBodyOnly) {
            observable = new EnqueueCallObservable<>(call);
        } else {
            observable = new ExecuteCallObservable<>(call);
        }
        // isRetryable takes precedence over isCacheable: when both are set, only the
        // ObservableResponse wrapper is applied.
        if (this.isRetryable) {
            observable = new ObservableResponse<>(observable);
        } else if (this.isCacheable) {
            observable = new BodyObservable<>(observable);
        }
        // The scheduler is applied before any conversion, so subscription happens on it whatever
        // output type is returned.
        Scheduler scheduler = this.transformer;
        if (scheduler != null) {
            observable = observable.subscribeOn(scheduler);
        }
        // The output flags are checked in a fixed order and the first true one decides. isBlocking
        // yields a Flowable that keeps only the latest item under backpressure, isFuture yields a
        // SingleElementOrDefault, isMaybe yields a Maybe of the single element, and isFlow yields
        // a Completable that ignores items.
        if (this.isBlocking) {
            return new FlowableFromObservable(observable).onBackpressureLatest();
        }
        if (this.isFuture) {
            return new SingleElementOrDefault(observable);
        }
        if (this.isMaybe) {
            return observable.singleElement();
        }
        if (this.isFlow) {
            return new CompletableFromObservable(observable);
        }
        return observable;
    }

    @Override
    public final Type responseType() {
        return this.responseType;
    }
}
