/*
 * Chooses the float animation spec for a visibility transition. Going from PreEnter to Visible
 * uses the enter state's fade spec, and going from Visible to PostExit uses the exit state's fade
 * spec. Any other state pair, a missing fade, or a fade without a spec falls back to
 * ExpandShrinkSpecs.floatSpec. It runs as a composable lambda, so its work is wrapped in a
 * replaceable group.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.animation.core.AnimationSpec;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

public final class VisibilityFloatAnimation extends Lambda implements Function3 {
    public final EnterState $owner;
    public final ExitState $visibility;

    public VisibilityFloatAnimation(EnterState $owner, ExitState $visibility) {
        super(3);
        this.$owner = $owner;
        this.$visibility = $visibility;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        AnimatedTransition.TransitionScope $this$animateFloat = (AnimatedTransition.TransitionScope) scope;
        Composer $composer = (Composer) composer;
        ((Number) changed).intValue();
        Intrinsics.checkNotNullParameter($this$animateFloat, "$this$animateFloat");
        // Every branch below falls through to endReplaceableGroup, so each start is paired with
        // exactly one end.
        $composer.startReplaceableGroup(-57153604);
        boolean composerCompanion = ComposerKt.isTraceInProgress();
        ColorState colorState = ColorState.PreEnter;
        ColorState colorState2 = ColorState.Visible;
        AnimationSpec spec;
        // isTransitioningBetween compares an ordered from/to pair, so Visible to PreEnter does not
        // match here and is handled by the later tests.
        if ($this$animateFloat.isTransitioningBetween(colorState, colorState2)) {
            // A null fade, or a fade whose own spec is null, falls back to the shared default
            // spec.
            FadeSpec fade = this.$owner.getData().fade;
            if (fade != null) {
                spec = fade.animationSpec;
                if (spec == null) {
                    spec = ExpandShrinkSpecs.floatSpec;
                }
            } else {
                spec = ExpandShrinkSpecs.floatSpec;
            }
        } else if ($this$animateFloat.isTransitioningBetween(colorState2, ColorState.PostExit)) {
            // The exit path reads the fade from the exit state, not from the enter state used
            // above.
            FadeSpec fade = this.$visibility.getData().fade;
            if (fade != null) {
                spec = fade.animationSpec;
                if (spec == null) {
                    spec = ExpandShrinkSpecs.floatSpec;
                }
            } else {
                spec = ExpandShrinkSpecs.floatSpec;
            }
        } else {
            // Any other state pair, including no transition at all, uses the shared default spec.
            spec = ExpandShrinkSpecs.floatSpec;
        }
        $composer.endReplaceableGroup();
        return spec;
    }
}
