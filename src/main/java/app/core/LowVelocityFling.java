/*
 * Fling behaviour that takes an offset and a velocity. It springs to a target past the offset in
 * the velocity's direction, using the supplied animation spec and a decay built from the velocity.
 */
package app.core;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.DecayAnimation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

public final class LowVelocityFling implements FlingBehavior<Float, FloatAnimationVector> {
    public final AnimationSpec<Float> lowVelocityAnimationSpec;
    public final ValueCurve layoutInfoProvider;
    public final DensityScope density;

    public LowVelocityFling(AnimationSpec<Float> animationSpec, ValueCurve valueCurve, DensityScope densityScope) {
        Intrinsics.checkNotNullParameter(animationSpec, "lowVelocityAnimationSpec");
        Intrinsics.checkNotNullParameter(valueCurve, "layoutInfoProvider");
        Intrinsics.checkNotNullParameter(densityScope, "density");
        this.lowVelocityAnimationSpec = animationSpec;
        this.layoutInfoProvider = valueCurve;
        this.density = densityScope;
    }

    @Override
    public final Object fling(FloatMapper floatMapper, Float obj, Float obj2, FloatSubtractor floatSubtractor, SnapFlingApproachContinuation snapFlingApproachContinuation) {
        float floatValue = obj.floatValue();
        float floatValue2 = obj2.floatValue();
        DecayAnimation decay = DecayAnimations.create(0.0f, floatValue2, 28);
        // The target distance is the offset's magnitude plus the curve's default for the density.
        // Example: offset -100, velocity 500 and default 20 give a target of +120, while a zero
        // velocity gives a target of 0.
        float abs = Math.abs(floatValue) + this.layoutInfoProvider.getDefault(this.density);
        Object animateSpringTo = FlingAnimations.animateSpringTo(floatMapper, Math.signum(floatValue2) * abs, floatValue, decay, this.lowVelocityAnimationSpec, floatSubtractor, snapFlingApproachContinuation);
        // COROUTINE_SUSPENDED is passed through so the caller suspends; any other value is the
        // finished AnimationResult.
        return animateSpringTo == CoroutineSingletons.COROUTINE_SUSPENDED ? animateSpringTo : (AnimationResult) animateSpringTo;
    }
}
