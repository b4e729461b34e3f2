/*
 * A one-argument function, shared through INSTANCE, that maps a WorkSpecInfo to "Periodic" when it
 * is periodic and to "OneTime" otherwise.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WorkTypeLabeler extends Lambda implements Function1 {
   public static final WorkTypeLabeler INSTANCE = new WorkTypeLabeler(1);

   public WorkTypeLabeler(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object item) {
      WorkSpecInfo spec = (WorkSpecInfo)item;
      // A null spec throws here, before isPeriodic is called.
      Intrinsics.checkNotNullParameter(spec, "spec");
      String label;
      if (spec.isPeriodic()) {
         label = "Periodic";
      } else {
         label = "OneTime";
      }

      return label;
   }
}
