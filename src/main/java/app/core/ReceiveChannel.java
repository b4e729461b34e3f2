package app.core;

import java.util.concurrent.CancellationException;

public interface ReceiveChannel<E> {
   void cancel(CancellationException cause);

   SuspendingIterator<E> iterator();

   Flow<ChannelResult<E>> consumeAsFlow();

   Object tryReceive();

   Object receive(Continuation continuation);

   Object receiveOrClosed(SuspendLambda continuation);
}
