/*
 * Wraps a ResultSource as an RxJava Single that runs a consumer on the subscription's Disposable
 * before the downstream observer sees it. Subscribing hands a DoOnSubscribeObserver to the source,
 * and that observer calls the consumer first. If the consumer throws, the observer disposes the
 * subscription, reports the error and sets done. After that, success signals are dropped and
 * errors go to RxJavaPlugins.
 */
package app.core;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class ObservableDoOnSubscribe<T> extends Single<T> {
    public final ResultSource<T> source;
    public final ValueConsumer<? super io.reactivex.rxjava3.disposables.Disposable> onSubscribe;

    public ObservableDoOnSubscribe(ResultSource<T> source, ValueConsumer<? super io.reactivex.rxjava3.disposables.Disposable> onSubscribe) {
        this.source = source;
        this.onSubscribe = onSubscribe;
    }

    @Override // eos.dl8
    public final void e(ResultObserver<? super T> observer) {
        // Each subscriber gets its own wrapper, so the done flag is never shared between
        // subscriptions.
        this.source.subscribe(new DoOnSubscribeObserver<>(observer, this.onSubscribe));
    }

    public static final class DoOnSubscribeObserver<T> implements ResultObserver<T> {
        public final ResultObserver<? super T> downstream;
        public boolean done;
        public final ValueConsumer<? super io.reactivex.rxjava3.disposables.Disposable> onSubscribeAction;

        public DoOnSubscribeObserver(ResultObserver<? super T> downstream, ValueConsumer<? super io.reactivex.rxjava3.disposables.Disposable> onSubscribeAction) {
            this.downstream = downstream;
            this.onSubscribeAction = onSubscribeAction;
        }

        @Override // app.core.ResultObserver
        public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
            ResultObserver<? super T> observer = this.downstream;
            try {
                // Runs before downstream.onSubscribe, so downstream never receives the Disposable
                // when the consumer fails.
                this.onSubscribeAction.accept(disposable);
            } catch (Throwable th) {
                // Fatal errors are rethrown by throwIfFatal; only non-fatal ones reach the cleanup
                // below.
                Exceptions.throwIfFatal(th);
                this.done = true;
                disposable.dispose();
                // th is sent to observer through DisposedSignals.error, and the return skips the
                // normal onSubscribe hand-off below.
                DisposedSignals.error(th, observer);
                return;
            }
            observer.onSubscribe(disposable);
        }

        @Override // app.core.ResultObserver
        public final void onSuccess(T t) {
            if (this.done) {
                return;
            }
            this.downstream.onSuccess(t);
        }

        @Override // app.core.ResultObserver
        public final void onError(Throwable th) {
            // After a failed onSubscribe, errors go to the global error handler, not downstream.
            if (this.done) {
                RxJavaPlugins.onError(th);
            } else {
                this.downstream.onError(th);
            }
        }
    }
}
