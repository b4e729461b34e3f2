/*
 * Picks the FiniteAnimationSpec for a float animation of an enter/exit Transition segment. A
 * PreEnter to Visible segment uses the spec stored in the enter transition, and a Visible to
 * PostExit segment uses the one in the exit transition. Any other segment, or a missing transform
 * or spec, falls back to hp2.c.
 */
package app.core;

import androidx.compose.animation.EnterExitState;
import androidx.compose.animation.core.Transition;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.core.FiniteAnimationSpec;
import kotlin.jvm.internal.Intrinsics;

public final class EnterExitFloatSpec extends Lambda implements Function3 {
    public final EnterTransition $enterTransition;
    public final a23 $exitTransition;

    public EnterExitFloatSpec(EnterTransition enterTransition, a23 exitTransition) {
        super(3);
        this.$enterTransition = enterTransition;
        this.$exitTransition = exitTransition;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Transition.Segment segment = (Transition.Segment) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        FiniteAnimationSpec spec;
        Intrinsics.checkNotNullParameter(segment, "$this$animateFloat");
        composer.e(-53984035);
        Composer.Companion companion = Composer.Companion;
        EnterExitState colorState = EnterExitState.PreEnter;
        EnterExitState colorState2 = EnterExitState.Visible;
        if (segment.a(colorState, colorState2)) {
            q68 jsonTransform = this.$enterTransition.a().d;
            if (jsonTransform != null) {
                spec = jsonTransform.c;
                if (spec == null) {
                    spec = hp2.c;
                }
            } else {
                spec = hp2.c;
            }
        } else if (segment.a(colorState2, EnterExitState.PostExit)) {
            q68 jsonTransform2 = this.$exitTransition.a().d;
            if (jsonTransform2 != null) {
                spec = jsonTransform2.c;
                if (spec == null) {
                    spec = hp2.c;
                }
            } else {
                spec = hp2.c;
            }
        } else {
            spec = hp2.c;
        }
        // Every branch reaches composer.G before the return, so it runs once for each composer.e
        // call; an early return added inside a branch would skip it.
        composer.G();
        return spec;
    }
}
