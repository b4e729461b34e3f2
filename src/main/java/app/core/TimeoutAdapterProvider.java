package app.core;

import kotlin.jvm.internal.Lambda;

/**
 * Each create() returns a new TimeoutAdapter built over the same factory.
 */
final class TimeoutAdapterProvider extends Lambda implements NoArgFunction {
   public final TicketOwner factory;

   public TimeoutAdapterProvider(TicketOwner factory) {
      super(0);
      this.factory = factory;
   }

   @Override
   public final Object create() {
      return new TimeoutAdapter(this.factory);
   }
}
