/*
 * Zero-argument Kotlin function that does nothing and returns Unit; INSTANCE is one shared object
 * that callers can reuse.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DefaultLambda extends Lambda implements Function0 {
   public static final DefaultLambda INSTANCE = new DefaultLambda();

   public DefaultLambda() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}
