/*
 * Binds a TicketDao, a key and a list of values, so that a caller holding only a Continuation can
 * run TicketDaoDefaults.update. invoke forwards all four and returns update's result unchanged.
 */
package app.core;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class DelegatingFunction implements Function1 {
   public final TicketDao delegate;
   public final String key;
   public final List values;

   public DelegatingFunction(TicketDao delegate, String key, ArrayList values) {
      this.delegate = delegate;
      this.key = key;
      // values is kept by reference, so changes made to the passed list before invoke are seen by
      // update.
      this.values = values;
   }

   @Override
   public final Object invoke(Object argument) {
      // Any argument that is not an kotlin.coroutines.Continuation throws ClassCastException.
      kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) argument;
      TicketDao dao = this.delegate;
      return TicketDaoDefaults.update(dao, this.key, this.values, continuation);
   }
}
