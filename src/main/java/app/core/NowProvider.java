/*
 * Singleton zero-argument function that returns the system clock's current Instant on each invoke.
 * The not-null check confirms the value before it is returned as an Object.
 */
package app.core;

import java.time.Instant;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NowProvider extends Lambda implements Function0 {
   public static final NowProvider instance = new NowProvider();

   public NowProvider() {
      super(0);
   }

   @Override
   public final Object invoke() {
      Instant now = Instant.now();
      Intrinsics.checkNotNullExpressionValue(now, "now(...)");
      return now;
   }
}
