/*
 * Immutable result of an animation: its end state, which must not be null, and the reason it
 * ended, which is not checked.
 */
package app.core;

import androidx.compose.animation.core.AnimationEndReason;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationResult<T, V extends VectorValue> {
    public final AnimationStateData<T, V> endState;
    public final AnimationEndReason endReason;

    public AnimationResult(AnimationStateData<T, V> endState, AnimationEndReason endReason) {
        Intrinsics.checkNotNullParameter(endState, "endState");
        this.endState = endState;
        this.endReason = endReason;
    }

    @Override
    public final String toString() {
        // Prints the reason before the state.
        return "AnimationResult(endReason=" + this.endReason + ", endState=" + this.endState + ')';
    }
}
