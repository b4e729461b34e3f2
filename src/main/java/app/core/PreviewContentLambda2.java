/*
 * A Compose restartable lambda for a ticket preview. Under a restart group it either renders
 * TicketPreviewContent with ticketCardAlt or calls x on the composer. It then stores a fresh copy
 * of itself, carrying the updated flags, in the recompose scope.
 */
package app.core;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;

final class PreviewContentLambda2 extends Lambda implements kotlin.jvm.functions.Function2 {
   public final int changedFlags;

   public PreviewContentLambda2(int changedFlags) {
      super(2);
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      Composer restartGroup = composer.p(-1058794118);
      // Rendering is skipped, and x called, only when flags is 0 and u returns true.
      if (flags != 0 || !restartGroup.u()) {
         Composer.Companion companion = Composer.Companion;
         TicketComposables.Companion.getClass();
         TicketPreviewContent.render(TicketComposables.ticketCardAlt, restartGroup, 6);
      } else {
         restartGroup.x();
      }

      RecomposeScopeImpl scope = restartGroup.Z();
      if (scope != null) {
         // The new instance carries the updated flags and is stored in the scope's d field.
         scope.d = new PreviewContentLambda2(flags);
      }

      return Unit.INSTANCE;
   }
}
