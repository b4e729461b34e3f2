/*
 * Runs a channel inside a coroutine so that the coroutine and the channel share one lifetime.
 * Sending, receiving, iteration, select clauses, close handlers and the closed-for-send check are
 * each forwarded unchanged to the delegate. cancel and cancelChannel act on both sides: the
 * delegate channel is cancelled and so is this coroutine's job, with the same exception. close
 * acts only on the delegate and leaves this job running.
 */
package app.core;

import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.JobCancellationException;
import kotlinx.coroutines.channels.ChannelCoroutine;
import kotlinx.coroutines.channels.ChannelResult;

public class DelegatingChannel<E> extends ChannelCoroutine<Unit> implements Channel2<E> {

    public final Channel2<E> delegate;

    /**
     * initParentJob and active go to the coroutine base unchanged; the given context becomes the
     * coroutine's context.
     */
    public DelegatingChannel(CoroutineContext coroutineContext, ChannelImpl channelImpl, boolean initParentJob, boolean active) {
        super(coroutineContext, initParentJob, active);
        this.delegate = channelImpl;
    }

    @Override
    public final void cancelChannel(CancellationException cancellationException) {
        // The delegate is cancelled with the given exception, then this job is cancelled with the
        // same one, so both report one cause.
        this.delegate.cancel(cancellationException);
        cancelImpl(cancellationException);
    }

    @Override
    public boolean close(Throwable th) {
        // Closes only the delegate; this coroutine's job is not completed or cancelled by it.
        return this.delegate.close(th);
    }

    @Override
    public final void invokeOnClose(CloseHandler closeHandler) {
        this.delegate.invokeOnClose(closeHandler);
    }

    @Override
    public final void cancel(CancellationException cancellationException) {
        // A completed coroutine ignores later cancels, so the delegate is left untouched in that
        // case.
        if (isCompleted()) {
            return;
        }
        // A null cause is replaced with a JobCancellationException carrying this job's cancel
        // message, so cancelChannel always receives a non-null exception.
        if (cancellationException == null) {
            cancellationException = new JobCancellationException(getCancelMessage(), null, this);
        }
        cancelChannel(cancellationException);
    }

    @Override
    public final SuspendingIterator<E> iterator() {
        return this.delegate.iterator();
    }

    @Override
    public final SelectClause<ChannelResult<E>> onReceiveCatching() {
        return this.delegate.onReceiveCatching();
    }

    @Override
    public final Object tryReceive() {
        return this.delegate.tryReceive();
    }

    @Override
    public final Object receive(ReceiveCallback receiveCallback) {
        // The delegate's result, which may be the coroutine suspension marker, is returned
        // unchanged.
        Object received = this.delegate.receive(receiveCallback);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return received;
    }

    @Override
    public final Object receiveOrClosed(SuspendLambda suspendLambda) {
        return this.delegate.receiveOrClosed(suspendLambda);
    }

    @Override
    public Object send(E e, Continuation<? super Unit> continuation) {
        return this.delegate.send(e, continuation);
    }

    @Override
    public Object trySend(E e) {
        return this.delegate.trySend(e);
    }

    @Override
    public final boolean isClosedForSend() {
        return this.delegate.isClosedForSend();
    }
}
