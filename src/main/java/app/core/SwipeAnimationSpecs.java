/*
 * Moves an animatable Dp value to a target, picking an EasingSpec from the interaction that is
 * starting or, failing that, the one that is ending. When no spec matches, the value goes through
 * animatable.d instead of rj.b.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import androidx.compose.ui.unit.Dp;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SwipeAnimationSpecs {
    /**
     * standardSpec and fastSpec share the first argument 120. slowSpec and fastSpec share the
     * bt1(0.6f) curve, so they differ only in 150 versus 120.
     */
    public static final EasingSpec<Dp> standardSpec = new EasingSpec<>(120, sl2.a_4, 2);
    public static final EasingSpec<Dp> slowSpec = new EasingSpec<>(150, new bt1(0.6f), 2);
    public static final EasingSpec<Dp> fastSpec = new EasingSpec<>(120, new bt1(0.6f), 2);

    public static final Object animateToState(rj<Dp, ?> animatable, float targetValue, InteractionEvent from, InteractionEvent to, kotlin.coroutines.Continuation<? super Unit> continuation) {
        EasingSpec easingSpec;
        // A non-null to takes priority over from: press, drag start, hover and focus all use
        // standardSpec. When to is null, the ending from picks the spec; for example, from =
        // HoverEvent gives fastSpec.
        if (to != null) {
            if (to instanceof PressEvent || to instanceof DragStartEvent || to instanceof HoverEvent || to instanceof FocusEvent) {
                easingSpec = standardSpec;
            } else {
                easingSpec = null;
            }
        } else if (from != null) {
            if (from instanceof PressEvent || from instanceof DragStartEvent) {
                easingSpec = slowSpec;
            } else if (from instanceof HoverEvent) {
                easingSpec = fastSpec;
            } else if (from instanceof FocusEvent) {
                easingSpec = slowSpec;
            } else {
                easingSpec = null;
            }
        } else {
            easingSpec = null;
        }
        if (easingSpec != null) {
            Object runAnimation = rj.b(animatable, new Dp(targetValue), easingSpec, continuation);
            // COROUTINE_SUSPENDED is passed back so the caller suspends; any other result means
            // the call finished, and Unit is returned.
            if (runAnimation == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return runAnimation;
            }
        } else {
            Object snapped = animatable.d(new Dp(targetValue), continuation);
            if (snapped == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return snapped;
            }
        }
        return Unit.INSTANCE;
    }
}
