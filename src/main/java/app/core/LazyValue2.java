/*
 * Computes the current value of an animation state on each invocation. A non-null override always
 * wins. Otherwise the state's fraction chooses between the default value as is, when the fraction
 * is NaN, and interpolate(fraction, 0.0f, default).
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyValue2 extends Lambda<Object> implements Function0<Object> {
    public final AnimationState<Object> animationState;

    public LazyValue2(AnimationState<Object> animationState) {
        super(0);
        this.animationState = animationState;
    }

    @Override
    public final Object invoke() {
        return getValue();
    }

    public final Object getValue() {
        AnimationState<Object> animationState = this.animationState;
        Object value = animationState.overrideState.getValue();
        if (value == null) {
            float fraction = animationState.getFraction();
            // Float.isNaN is needed here because fraction == Float.NaN is false even when fraction
            // is NaN.
            value = Float.isNaN(fraction) ? animationState.defaultState.getValue() : animationState.interpolate(fraction, 0.0f, animationState.defaultState.getValue());
        }
        return value;
    }
}
