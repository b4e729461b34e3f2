/*
 * Runs one step of an animation: it takes a clamped target from the scope's current value and
 * measures the distance still to consume against a shared offset holder. That distance goes
 * through decay, and the mapped delta is reported and added to the offset. The holder outlives
 * each call, so every call consumes only what earlier calls left.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class AnimateToLambda extends Lambda implements OneArgFunction {
    public final float target;
    public final FloatHolder offsetRef;
    public final FloatMapper decay;
    public final OneArgFunction<Float, Unit> onUpdate;

    @Override
    public final Object invoke(Object value) {
        AnimateToScope animateScope = (AnimateToScope) value;
        MutableStateImpl valueState = animateScope.valueState;
        float clampedTarget = SnapMath.clampToTarget(((Number) valueState.getValue()).floatValue(), this.target);
        FloatHolder offset = this.offsetRef;
        float distanceToConsume = clampedTarget - offset.value;
        float mappedDelta = this.decay.map(distanceToConsume);
        this.onUpdate.invoke(mappedDelta);
        // Cancels when decay changed the step by more than half a unit (distance 10 mapped to 9
        // differs by 1) or when the clamped target differs from the current value.
        if (Math.abs(distanceToConsume - mappedDelta) > 0.5F || clampedTarget != ((Number) valueState.getValue()).floatValue()) {
            animateScope.cancelAnimation();
        }

        // The offset still advances after a cancel, so the holder matches what onUpdate received.
        offset.value += mappedDelta;
        return Unit.INSTANCE;
    }

    public AnimateToLambda(float target, FloatHolder offsetRef, FloatMapper decay, OneArgFunction<? super Float, Unit> onUpdate) {
        super(1);
        this.target = target;
        this.offsetRef = offsetRef;
        this.decay = decay;
        this.onUpdate = (OneArgFunction<Float, Unit>) onUpdate;
    }


}
