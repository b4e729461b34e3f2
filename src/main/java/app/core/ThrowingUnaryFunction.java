/*
 * A one-argument Kotlin function that reads its argument as a Number and never returns normally.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ThrowingUnaryFunction extends Lambda implements Function1 {
   @Override
   public final Object invoke(Object value) {
      ((Number)value).intValue();
      throw null;
   }

   protected ThrowingUnaryFunction() {
      super(1);
   }
}
