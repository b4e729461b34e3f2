package app.core;

import java.time.Instant;
import kotlin.jvm.internal.Lambda;

final class NowProvider extends Lambda implements Fn0 {
   public static final NowProvider instance = new NowProvider();

   public NowProvider() {
      super(0);
   }

   /**
    * Reads the clock on every call and returns the Instant boxed as Object.
    */
   @Override
   public final Object invoke() {
      Instant now = Instant.now();
      Checks.checkValue(now, "now(...)");
      return now;
   }
}
