/*
 * A zero-argument Kotlin lambda. On every invoke it reads the current number from its owner,
 * narrows it to float and returns it boxed.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FloatProvider extends Lambda implements Function0 {
   public final g88 owner;

   public FloatProvider(g88 owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      g88 state = this.owner;
      float value = (float) state.d.e();
      return value;
   }
}
