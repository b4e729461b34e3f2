/*
 * Cancellation callback for a send channel. It runs the wrapped cancellation handler, closes the
 * owner's channel with the cause, then drains the channel. Each element still inside is passed,
 * with the same cause, to the undelivered-element callback.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.channels.ChannelResult;

public final class CancelUndeliveredHandler extends Lambda implements Function1 {
    public final Function2<Object, Throwable, Unit> $onUndelivered;
    public final SendChannel<Object> $owner;
    public final Function1<Throwable, Unit> $this_invokeOnCancellation;

    /**
     * The undelivered handler is stored as a two-argument function taking the element and the
     * cause.
     */
    public CancelUndeliveredHandler(CancellationHandler handler, SendChannel owner, UndeliveredElementHandler undelivered) {
        super(1);
        this.$this_invokeOnCancellation = handler;
        this.$owner = owner;
        this.$onUndelivered = (Function2<Object, Throwable, Unit>) (Function2) undelivered;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        // The wrapped handler runs before the channel is closed and drained, so it sees the
        // channel still open.
        this.$this_invokeOnCancellation.invoke(th);
        SendChannel<Object> owner = this.$owner;
        owner.channel.close(th, false);
        Unit delivered;
        // hand every element still buffered to the undelivered callback
        do {
            Object element = owner.channel.tryReceive();
            // A failed receive result, as tryReceive gives for an empty or closed channel, is
            // turned into null and ends the loop.
            boolean failed = element instanceof ChannelResult.Failed;
            delivered = null;
            if (failed) {
                element = null;
            }
            // A null element, like a failure, stops the loop without calling the callback. Each
            // non-null element is handed over exactly once.
            if (element != null) {
                this.$onUndelivered.invoke(element, th);
                delivered = Unit.INSTANCE;
            }
        } while (delivered != null);
        return Unit.INSTANCE;
    }
}
