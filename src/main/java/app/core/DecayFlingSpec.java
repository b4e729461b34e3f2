/*
 * Implements the approach phase of a snapping fling as a decay animation driven by a fixed float
 * decay spec. The approach call builds an animation state from f3, runs the decay from f2, and
 * returns either the coroutine suspension marker or an ApproachResult.
 */
package app.core;

import androidx.emoji2.text.flatbuffer.FloatVector;
import kotlin.jvm.internal.Intrinsics;

public final class DecayFlingSpec implements ApproachSpec<Float, FloatVector> {
    public final DecaySpec<Float> decayAnimationSpec;

    public DecayFlingSpec(DecaySpec<Float> decayAnimationSpec) {
        Intrinsics.checkNotNullParameter(decayAnimationSpec, "decayAnimationSpec");
        this.decayAnimationSpec = decayAnimationSpec;
    }

    @Override
    public final Object approach(FloatMapper floatMapper, Float f2, Float f3, FloatSubtractor floatSubtractor, SnapFlingApproachContinuation snapFlingApproachContinuation) {
        Object animateDecayTo = DecayAnimations.animateDecay(floatMapper, f2.floatValue(), AnimationStates.create(0.0f, f3.floatValue(), 28), this.decayAnimationSpec, floatSubtractor, snapFlingApproachContinuation);
        // The suspension marker is passed through unchanged so the suspending caller can resume
        // later; any other value must be an ApproachResult, and the cast fails otherwise.
        return animateDecayTo != SuspendState.COROUTINE_SUSPENDED ? (ApproachResult) animateDecayTo : animateDecayTo;
    }
}
