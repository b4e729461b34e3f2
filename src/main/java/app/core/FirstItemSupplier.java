/*
 * Deferred function that, when invoked, resolves the first element of the held list; an empty list
 * makes invoke throw IndexOutOfBoundsException.
 */
package app.core;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FirstItemSupplier extends Lambda implements Function0 {
   public final List<KTypeRef> items;

   public FirstItemSupplier(List<? extends KTypeRef> items) {
      super(0);
      this.items = (List<KTypeRef>) items;
   }

   @Override
   public final Object invoke() {
      return this.items.get(0).resolve();
   }
}
