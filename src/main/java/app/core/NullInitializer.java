/*
 * A zero-argument Kotlin function whose invoke returns null on every call.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class NullInitializer extends Lambda implements Function0 {
   @Override
   public final Object invoke() {
      return null;
   }

   protected NullInitializer() {
      super(0);
   }
}
