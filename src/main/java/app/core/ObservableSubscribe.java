/*
 * Wraps a source so that disposing its subscription first runs a given action once and then
 * disposes the upstream. subscribeActual wraps each incoming observer in a SubscribeObserver,
 * which hands itself downstream from onSubscribe so that downstream cancellation reaches its
 * dispose. Success and error signals pass straight through unchanged.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.disposables.Disposable;

public final class ObservableSubscribe<T> extends Observable2<T> {
    public final Action2 onDispose;
    public final ObservableSource source;

    // Forwards events downstream and runs the dispose action at most once.
    public static final class SubscribeObserver<T> extends AtomicReference<Action2> implements ResultObserver<T>, Disposable {
        public final ResultObserver<? super T> downstream;
        public Disposable upstream;

        public SubscribeObserver(ResultObserver<? super T> downstream, Action2 onDispose) {
            this.downstream = downstream;
            lazySet(onDispose);
        }

        @Override
        public final boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public final void dispose() {
            // Swapping the slot to null lets only the first dispose call see the action, so a
            // second or concurrent call finds null and does nothing.
            Action2 andSet = (Action2) getAndSet(null);
            if (andSet != null) {
                try {
                    andSet.run();
                } catch (Throwable error) {
                    // Fatal errors are rethrown; any other failure of the action goes to the
                    // global RxJava error handler rather than downstream, and the upstream is
                    // still disposed afterwards.
                    ExceptionUtils.throwIfFatal(error);
                    RxJavaPlugins.onError(error);
                }
                // This needs upstream to be set, so dispose expects onSubscribe to have run first.
                this.upstream.dispose();
            }
        }

        @Override
        public final void onError(Throwable error) {
            this.downstream.onError(error);
        }

        @Override
        public final void onSuccess(T t) {
            this.downstream.onSuccess(t);
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // validate accepts only the first Disposable while upstream is still null; a second
            // one is disposed and reported instead of replacing the first.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                // Passing this rather than the upstream routes downstream cancellation through
                // dispose, so the action runs before the upstream is disposed.
                this.downstream.onSubscribe(this);
            }
        }
    }

    public ObservableSubscribe(BaseObservableSource source, DisposeAction onDispose) {
        this.source = source;
        this.onDispose = onDispose;
    }

    @Override
    public final void subscribeActual(ResultObserver<? super T> observer) {
        this.source.subscribe(new SubscribeObserver(observer, this.onDispose));
    }
}
