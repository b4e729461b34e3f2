/*
 * Restart lambda that calls TabView.Two again with its stored first and second content functions
 * and the changed flags captured at construction.
 */
package app.core;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TwoSlotComposable extends Lambda implements kotlin.jvm.functions.Function2 {
   public final kotlin.jvm.functions.Function2<Composer, Integer, Unit> $first;
   public final kotlin.jvm.functions.Function2<Composer, Integer, Unit> $second;
   public final int $$changed;

   public TwoSlotComposable(int changed, kotlin.jvm.functions.Function2 first, kotlin.jvm.functions.Function2 second) {
      super(2);
      this.$first = first;
      this.$second = second;
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object force) {
      Composer $composer = (Composer) composer;
      ((Number) force).intValue();
      // The second argument must be a Number, but its value is unused; 1 is OR-ed into the stored
      // flags before updateChangedFlags.
      TabView.Two(this.$first, this.$second, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
      return Unit.INSTANCE;
   }
}
