/*
 * Shared one-argument function that returns 0 for any Number argument and fails with
 * ClassCastException for anything else.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ZeroIntLambda extends Lambda implements Function1 {

   public static final ZeroIntLambda INSTANCE = new ZeroIntLambda(1);

   public ZeroIntLambda(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object it) {
      ((Number) it).intValue();
      return 0;
   }
}
