/*
 * Wraps an AnimationState holding a value of type T and animates it toward targets. A
 * TwoWayConverter turns values into AnimationVector form and back, and that form is used for the
 * velocity and the per-component bounds. Animations and mutate blocks run under one MutatorMutex
 * at Default priority, so a new run contends with any run already holding it. The lower and upper
 * bound vectors start as all-infinite copies of the initial value's vector, and clamping is
 * skipped while both still equal those copies.
 */
package app.core;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.MutatePriority;
import androidx.compose.animation.core.MutatorMutex;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.AnimationState;
import androidx.compose.animation.core.TwoWayConverterImpl;

public final class Animatable<T, V extends AnimationVector> {
    /**
     * Converts between T and its vector form; clamping, velocity conversion and bound construction
     * all go through it.
     */
    public final TwoWayConverter<T, V> typeConverter;
    public final T visibilityThreshold;
    /**
     * Holds the current value, velocity vector and last frame time. runAnimation$run reads all
     * three to start a new animation.
     */
    public final AnimationState<T, V> internalState;
    public final MutableState isRunningState;
    public final MutableState targetValueState;
    public final MutatorMutex mutatorMutex;
    public final V negativeInfinityBounds;
    public final V positiveInfinityBounds;
    public final V lowerBoundVector;
    public final V upperBoundVector;

    public Animatable(T initialValue, TwoWayConverter<T, V> typeConverter, T visibilityThreshold, String label) {
        Intrinsics.checkNotNullParameter(typeConverter, "typeConverter");
        Intrinsics.checkNotNullParameter(label, "label");
        this.typeConverter = typeConverter;
        this.visibilityThreshold = visibilityThreshold;
        // The value state starts at initialValue, and getValue reads it back from valueState.
        internalState = new AnimationState<>(typeConverter, initialValue, null, 60);
        Boolean notRunning = Boolean.FALSE;
        NullPolicy policy = NullPolicy.INSTANCE;
        isRunningState = StateFactory.mutableStateOf(notRunning, policy);
        targetValueState = StateFactory.mutableStateOf(initialValue, policy);
        mutatorMutex = new MutatorMutex();
        // Each bound is built by converting the initial value and then overwriting every
        // component. The vector therefore has the same size as any value the converter produces,
        // and the clamp loop can index both bound vectors with the same i.
        AnimationVector negative = (AnimationVector) typeConverter.convertToVector().invoke(initialValue);
        int negativeSize = negative.getSize();
        for (int i = 0; i < negativeSize; i++) {
            negative.set(i, Float.NEGATIVE_INFINITY);
        }
        negativeInfinityBounds = (V) negative;
        AnimationVector positive = (AnimationVector) this.typeConverter.convertToVector().invoke(initialValue);
        int positiveSize = positive.getSize();
        for (int i = 0; i < positiveSize; i++) {
            positive.set(i, Float.POSITIVE_INFINITY);
        }
        positiveInfinityBounds = (V) positive;
        // The bounds are set to the same objects as the infinity vectors. The equality checks in
        // the clamp helper then treat the animatable as unbounded.
        this.lowerBoundVector = negativeInfinityBounds;
        upperBoundVector = positiveInfinityBounds;
    }

    // Bit 4 of defaults drops the visibility threshold, bit 8 supplies the default label.
    public Animatable(Comparable initialValue, TwoWayConverterImpl converter, Float threshold, int defaults) {
        this((T) initialValue, converter, (T) ((defaults & 4) != 0 ? null : threshold), (defaults & 8) != 0 ? "Animatable" : null);
    }

    // Clamps each component of the value into the current bounds, if any bound is set.
    public static final Object runAnimation$access$clampToBounds(Animatable animatable, Object obj) {
        // Takes the early return when both bounds are still the infinity vectors, so no conversion
        // happens. Otherwise each component outside [lower, upper] is coerced into it. For
        // example, with lower 0 and upper 1, a component of 1.5 becomes 1.0 and -0.2 becomes 0.0.
        AnimationVector negativeBounds = animatable.negativeInfinityBounds;
        AnimationVector lowerBound = animatable.lowerBoundVector;
        boolean lowerUnbounded = Intrinsics.areEqual(lowerBound, negativeBounds);
        AnimationVector upperBound = animatable.upperBoundVector;
        if (!lowerUnbounded || !Intrinsics.areEqual(upperBound, animatable.positiveInfinityBounds)) {
            TwoWayConverter converter = animatable.typeConverter;
            AnimationVector animationVector = (AnimationVector) converter.convertToVector().invoke(obj);
            int size = animationVector.getSize();
            boolean clamped = false;
            for (int i = 0; i < size; i++) {
                if (animationVector.get(i) < lowerBound.get(i) || animationVector.get(i) > upperBound.get(i)) {
                    animationVector.set(i, RangesKt.coerceIn(animationVector.get(i), lowerBound.get(i), upperBound.get(i)));
                    clamped = true;
                }
            }
            // The value is converted back only if some component changed. An in-range input is
            // returned as the same object that was passed in.
            if (clamped) {
                obj = converter.convertFromVector().invoke(animationVector);
            }
        }
        return obj;
    }

    /**
     * Starts an animation from the current value to obj, returning whatever runScoped returns,
     * which may be the suspension marker.
     */
    public static Object runAnimation$run(Animatable animatable, Object obj, AnimationSpec animationSpec, Continuation continuation) {
        // The current velocity vector is turned into a T here and turned back into a vector when
        // TargetAnimation is built. The new animation therefore starts with the velocity the state
        // already had.
        Object initialVelocity = animatable.typeConverter.convertFromVector().invoke(animatable.internalState.velocityVector);
        Object value = animatable.getValue();
        Intrinsics.checkNotNullParameter(animationSpec, "animationSpec");
        TwoWayConverter twoWayConverter = animatable.typeConverter;
        Intrinsics.checkNotNullParameter(twoWayConverter, "typeConverter");
        TargetAnimation targetAnimation = new TargetAnimation<>(animationSpec, twoWayConverter, value, obj, (AnimationVector) twoWayConverter.convertToVector().invoke(initialVelocity));
        // The new run is timed from the state's last frame time, so it continues from the previous
        // frame rather than from zero.
        long startTime = animatable.internalState.lastFrameTimeNanos;
        AnimateLambda animateLambda = new AnimateLambda(animatable, initialVelocity, targetAnimation, startTime, null, null);
        MutatePriority priority = MutatePriority.Default;
        MutatorMutex mutex = animatable.mutatorMutex;
        // The animation body runs only after the mutex grants Default priority. Another holder at
        // that priority is contended with rather than waited behind.
        return CoroutineScopeKt2.runScoped(new MutateContinuation(priority, mutex, animateLambda, null), continuation);
    }

    public final T getValue() {
        return (T) internalState.valueState.getValue();
    }

    /**
     * Runs block under the same mutex and priority as animations, so a mutate and an animation
     * cannot hold the mutex at once.
     */
    public final Object mutate(SuspendBlock block, Continuation continuation) {
        MutateLambda mutateLambda = new MutateLambda((Animatable<Object, AnimationVector>) (Animatable) this, block, null);
        MutatePriority priority = MutatePriority.Default;
        MutatorMutex mutex = this.mutatorMutex;
        Object result = CoroutineScopeKt2.runScoped(new MutateContinuation(priority, mutex, mutateLambda, null), continuation);
        // The suspension marker is passed through unchanged so the caller suspends. Any other
        // result is reported as Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
