/*
 * Composable that draws onDraw behind an empty Spacer laid out with the given modifier. When the
 * change bits of both arguments end up at their low values and u returns true, it calls x instead
 * of emitting. If Z returns a non-null scope, a restart lambda is attached to it.
 */
package app.core;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DrawBox {

   public static final void DrawLayer(androidx.compose.ui.Modifier modifier, Function1<? super DrawScope, Unit> onDraw, Composer $composer, int $changed) {
      Intrinsics.checkNotNullParameter(modifier, "modifier");
      Intrinsics.checkNotNullParameter(onDraw, "onDraw");
      Composer composer = $composer.p(-932836462);
      int dirty;
      // Bits 14 of $changed belong to modifier; when they are all zero, the result of I(modifier)
      // picks 4 or 2, which is OR-ed in.
      if (($changed & 14) == 0) {
         dirty = (composer.I(modifier) ? 4 : 2) | $changed;
      } else {
         dirty = $changed;
      }

      // Bits 112 do the same for onDraw with 32 or 16. Masked by 91, the result equals 18 only for
      // the low pair: 2|16 = 18, but 4|16 = 20 gives 20 & 91 = 16, so the Spacer is emitted.
      if (((($changed & 112) == 0 ? dirty | (composer.j(onDraw) ? 32 : 16) : dirty) & 91) == 18 && composer.u()) {
         composer.x();
      } else {
         Composer.Companion companion = Composer.Companion;
         SpacerKt.Spacer(androidx.compose.ui.draw.DrawModifierKt.drawBehind(modifier, onDraw), composer, 0);
      }

      RecomposeScopeImpl endRestartGroup = composer.Z();
      if (endRestartGroup != null) {
         // restarts this group with the same arguments on recomposition
         final class RestartLambda extends Lambda implements kotlin.jvm.functions.Function2 {
            public RestartLambda() {
               super(2);
            }

            @Override
            public final Object invoke(Object o, Object o1) {
               Composer nextComposer = (Composer) o;
               ((Number) o1).intValue();
               // Bit 1 is OR-ed into the original $changed, not into dirty, before
               // updateChangedFlags.
               int changedFlags = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
               DrawBox.DrawLayer(modifier, onDraw, nextComposer, changedFlags);
               return Unit.INSTANCE;
            }
         }
         endRestartGroup.d = new RestartLambda();
      }

   }
}
