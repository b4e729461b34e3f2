package app.core;

final class InputDispatcherFunction extends qn3 implements pm3 {
   public InputDispatcherFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
      super(arity, receiver, owner, name, signature, flags);
   }

   /**
    * Forwards the ticket to the receiver, which must be a Listener2, and returns rba.a.
    */
   @Override
   public final Object L(Object item) {
      Ticket3 ticket = (Ticket3)item;
      vi4.f(ticket, "p0");
      ((Listener2)this.b_3).onEvent(ticket);
      return rba.a;
   }
}
