/*
 * Declares the receiving side of a channel of E values: cancellation with a cause, a suspending
 * iterator, a Flow of ChannelResult values, and three receive methods returning Object.
 */
package app.core;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.channels.ChannelResult;
import kotlinx.coroutines.flow.Flow;

public interface ReceiveChannel<E> {
   void cancel(CancellationException cause);

   SuspendingIterator<E> iterator();

   Flow<ChannelResult<E>> consumeAsFlow();

   Object tryReceive();

   Object receive(Continuation continuation);

   Object receiveOrClosed(SuspendLambda continuation);
}
