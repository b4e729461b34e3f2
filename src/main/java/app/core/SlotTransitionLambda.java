/*
 * Chooses the animation spec for each enter/exit transition segment from the owner's current
 * state.
 */
package app.core;

import androidx.compose.animation.EnterExitState;
import androidx.compose.animation.core.Transition;
import kotlin.jvm.internal.Lambda;
import androidx.compose.animation.core.FiniteAnimationSpec;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SlotTransitionLambda extends Lambda implements Function1 {
   public final d23 owner;

   public SlotTransitionLambda(d23 owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object o) {
      Transition.Segment segment = (Transition.Segment) o;
      Intrinsics.checkNotNullParameter(segment, "$this$null");
      EnterExitState preEnter = EnterExitState.PreEnter;
      EnterExitState visible = EnterExitState.Visible;
      // A segment from PreEnter to Visible takes c from owner.e's value, and one from Visible to
      // PostExit takes c from owner.f's value. Any other segment uses hp2.e.
      boolean entering = segment.a(preEnter, visible);
      FiniteAnimationSpec spec = null;
      d23 owner = this.owner;
      if (entering) {
         rt0 value = owner.e.getValue();
         if (value != null) {
            spec = value.c;
         }
      } else if (segment.a(visible, EnterExitState.PostExit)) {
         rt0 value = owner.f.getValue();
         if (value != null) {
            spec = value.c;
         }
      } else {
         spec = hp2.e;
      }

      // hp2.e is also used when the chosen holder or its spec is null.
      return spec == null ? hp2.e : spec;
   }
}
