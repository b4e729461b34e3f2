/*
 * Turns a one-shot reactive callback into a blocking call. The producer calls onSubscribe, then
 * onSuccess, onError or onComplete, and each of these counts the latch down while another thread
 * waits in blockingGet. The result, error, subscription and cancelled fields are shared between
 * those threads.
 */
package app.core;

import java.util.concurrent.CountDownLatch;
import io.reactivex.rxjava3.disposables.Disposable;

public final class BlockingResultFuture<T> extends CountDownLatch implements ResultCallback17<T>, ResultCallback15, ResultCallback2<T> {
    public Throwable error;
    public T result;
    public Disposable subscription;
    public volatile boolean cancelled;

    public BlockingResultFuture(int i) {
        super(i);
    }

    /**
     * Waits only while the count is nonzero. An interrupt marks the future cancelled and disposes
     * any subscription already received before rethrowing. A stored error wins over the result,
     * and after onComplete alone the result is null.
     */
    public final T blockingGet() {
        if (getCount() != 0) {
            try {
                await();
            } catch (InterruptedException e) {
                this.cancelled = true;
                Disposable disposable = this.subscription;
                if (disposable != null) {
                    disposable.dispose();
                }
                throw OperatorUtils.unwrapRuntime(e);
            }
        }
        Throwable th = this.error;
        if (th == null) {
            return this.result;
        }
        throw OperatorUtils.unwrapRuntime(th);
    }

    @Override
    public final void onComplete() {
        countDown();
    }

    @Override
    public final void onError(Throwable th) {
        this.error = th;
        countDown();
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // Disposes at once if blockingGet was interrupted before the subscription arrived.
        this.subscription = disposable;
        if (this.cancelled) {
            disposable.dispose();
        }
    }

    @Override
    public final void onSuccess(T t) {
        this.result = t;
        countDown();
    }
}
