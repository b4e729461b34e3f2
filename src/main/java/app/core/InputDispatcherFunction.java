/*
 * A Kotlin function-reference object that lets a Listener2's onEvent be passed where a
 * one-argument function is expected. Its reference metadata goes straight to
 * FunctionReferenceImpl.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class InputDispatcherFunction extends FunctionReferenceImpl implements Function1 {
   public InputDispatcherFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
      super(arity, receiver, owner, name, signature, flags);
   }

   /**
    * Forwards the ticket to the receiver, which must be a Listener2, and returns Unit.INSTANCE.
    */
   @Override
   public final Object invoke(Object item) {
      Ticket3 ticket = (Ticket3)item;
      // A null ticket throws here, reported under the parameter name p0, before the receiver is
      // reached.
      Intrinsics.checkNotNullParameter(ticket, "p0");
      ((Listener2)this.receiver).onEvent(ticket);
      return Unit.INSTANCE;
   }
}
