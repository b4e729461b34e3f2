/*
 * A zero-argument function whose invoke always throws a NullPointerException and never returns a
 * value.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class NullResultSupplier extends Lambda implements Function0 {
   @Override
   public final Object invoke() {
      throw null;
   }

   protected NullResultSupplier() {
      super(0);
   }
}
