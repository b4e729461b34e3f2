/*
 * On dispose, looks up the deferred animation's current value in its c field and, if both that
 * value and its key a are non-null, removes that key from the transition's h map. Nothing else in
 * the transition is changed.
 */
package app.core;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.animation.core.Transition;
import kotlin.jvm.internal.Intrinsics;

public final class DeferredAnimationDisposable implements DisposableEffectResult {

    public final Transition animation;

    public final Transition.DeferredAnimation deferredAnimation;

    public DeferredAnimationDisposable(Transition animation, Transition.DeferredAnimation deferredAnimation) {
        this.animation = animation;
        this.deferredAnimation = deferredAnimation;
    }

    @Override
    public final void dispose() {
        Transition transition = this.animation;
        Transition.DeferredAnimation deferredAnimation = this.deferredAnimation;
        Intrinsics.checkNotNullParameter(deferredAnimation, "deferredAnimation");
        Transition.DeferredAnimation.a_2 value = (Transition.DeferredAnimation.a_2) deferredAnimation.c.getValue();
        if (value != null) {
            Transition.d key = value.a;
            if (key != null) {
                transition.h.remove(key);
            }
        }
    }
}
