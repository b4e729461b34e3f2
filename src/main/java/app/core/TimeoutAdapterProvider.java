/*
 * Kotlin lambda with no arguments (arity 0) that builds a new TimeoutAdapter from the stored
 * ContactsRepository each time it is invoked.
 */
package app.core;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class TimeoutAdapterProvider extends Lambda implements Function0 {
   public final ContactsRepository factory;

   public TimeoutAdapterProvider(ContactsRepository factory) {
      super(0);
      this.factory = factory;
   }

   @Override
   public final Object invoke() {
      return new TimeoutAdapter(this.factory);
   }
}
