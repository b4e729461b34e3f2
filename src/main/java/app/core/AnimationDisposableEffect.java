/*
 * Effect body for a Compose DisposableEffect that ties one animation state to a Transition. When
 * the effect runs, the animation is appended to the transition's _animations list. The returned
 * AnimationRemover carries the same transition and animation pair, so the registration and its
 * undo always refer to the same two objects.
 */
package app.core;

import androidx.compose.animation.core.Transition;
import androidx.compose.runtime.DisposableEffectScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AnimationDisposableEffect extends Lambda implements Function1 {
    public final Transition<Object>.TransitionAnimationState<Object, Object> $animation;
    public final Transition<Object> this_AnimationDisposableEffect;

    public AnimationDisposableEffect(Transition<Object> transition, Transition<Object>.TransitionAnimationState<Object, Object> animation) {
        super(1);
        this.this_AnimationDisposableEffect = transition;
        this.$animation = animation;
    }

    @Override
    public final Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((DisposableEffectScope) o, "$this$DisposableEffect");
        Transition<Object> transition = this.this_AnimationDisposableEffect;
        Transition<Object>.TransitionAnimationState<Object, Object> animation = this.$animation;
        // getClass() is called only to fail fast with a NullPointerException if the transition is
        // null, before its list is touched.
        transition.getClass();
        Intrinsics.checkNotNullParameter(animation, "animation");
        // Entries are added without checking for duplicates, so each run of the effect adds the
        // animation again.
        transition._animations.add(animation);
        return new AnimationRemover(this.this_AnimationDisposableEffect, this.$animation);
    }
}
