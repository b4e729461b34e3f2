/*
 * One-argument function over the dispatcher given at construction: for a back event it picks out,
 * from the dispatcher's callback list c, the enabled callback nearest the tail, or null when none
 * is enabled. It then returns Unit.INSTANCE whatever it found.
 */
package app.core;

import androidx.activity.OnBackPressedDispatcher;

import java.util.ListIterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EnabledBackCallbackLookup extends Lambda implements Function1 {
   public final OnBackPressedDispatcher backPressedDispatcher;

   public EnabledBackCallbackLookup(OnBackPressedDispatcher dispatcher) {
      super(1);
      this.backPressedDispatcher = dispatcher;
   }

   @Override
   public final Object invoke(Object backEvent) {
      // Throws on a null argument; a non-null argument that is not a BackEventData fails the cast
      // instead.
      Intrinsics.checkNotNullParameter((BackEventData)backEvent, "backEvent");
      DequeList<BackCallback> callbacks = this.backPressedDispatcher.c;
      // Starting at size puts the cursor after the last element, so the first previous() call
      // returns the tail.
      ListIterator<BackCallback> iterator = callbacks.listIterator(callbacks.size());

      // Searches from the end for the last enabled callback.
      Object found;
      while (true) {
         if (!iterator.hasPrevious()) {
            found = null;
            break;
         }

         found = iterator.previous();
         if (((BackCallback)found).isEnabled) {
            break;
         }
      }

      BackCallback callback = (BackCallback)found;
      return Unit.INSTANCE;
   }
}
