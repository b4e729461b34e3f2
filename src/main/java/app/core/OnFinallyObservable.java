/*
 * Wraps a Completable source so that a given action runs once after the subscription ends, whether
 * by completion, error or disposal. Each subscriber passes the terminal signal downstream first
 * and then tries to run the action. Its AtomicInteger state lets only the first of these paths run
 * the action, and an exception thrown by the action goes to the global RxJava error handler.
 */
package app.core;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Action;

import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;

public final class OnFinallyObservable
extends Completable {

    public final CompletableSource source;
    public final Action onFinally;

    public OnFinallyObservable(CompletableSource upstreamSource, Action finallyAction) {
        this.source = upstreamSource;
        this.onFinally = finallyAction;
    }

    @Override
    public final void subscribeActual(CompletableObserver resultCallback15) {
        // Each subscription gets a fresh subscriber, so the action runs once for each subscriber,
        // not once overall.
        OnFinallySubscriber onFinallySubscriber = new OnFinallySubscriber(resultCallback15, this.onFinally);
        this.source.subscribe(onFinallySubscriber);
    }

    public static final class OnFinallySubscriber
    extends AtomicInteger
    implements CompletableObserver,
    Disposable {
        /**
         * Set in onSubscribe; dispose and isDisposed read this field, so they rely on onSubscribe
         * having run first.
         */
        public Disposable upstream;
        public final CompletableObserver downstream;
        public final Action onFinally;

        public OnFinallySubscriber(CompletableObserver resultCallback15, Action action) {
            this.downstream = resultCallback15;
            this.onFinally = action;
        }

        @Override
        public final void onError(Throwable throwable) {
            // Downstream sees the error before the action runs.
            this.downstream.onError(throwable);
            this.runFinally();
        }

        @Override
        public final void onComplete() {
            this.downstream.onComplete();
            this.runFinally();
        }

        @Override
        public final void dispose() {
            this.upstream.dispose();
            this.runFinally();
        }

        // Runs the finally action at most once.
        public final void runFinally() {
            // The first caller changes the state from 0 to 1 and runs the action; a later terminal
            // signal or dispose sees 1 and does nothing.
            if (this.compareAndSet(0, 1)) {
                try {
                    this.onFinally.run();
                }
                catch (Throwable throwable) {
                    // Fatal errors are rethrown; other errors are reported globally because
                    // downstream has already been signalled or disposed.
                    Exceptions.throwIfFatal(throwable);
                    RxJavaPlugins.onError(throwable);
                }
            }
        }

        @Override
        public final void onSubscribe(Disposable disposable2) {
            // A second onSubscribe that arrives while an upstream is already set fails validation
            // and is not passed downstream.
            if (DisposableHelper.validate(this.upstream, disposable2)) {
                this.upstream = disposable2;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final boolean isDisposed() {
            return this.upstream.isDisposed();
        }
    }
}
