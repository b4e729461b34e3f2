/*
 * Precomputes one animation run when constructed: from a spec, a type converter, an initial value
 * and an initial velocity vector it derives a vectorized spec, the start vector, the target value,
 * the duration in nanoseconds and a clamped end velocity. Later queries by time either reuse the
 * stored target and end velocity or ask the vectorized spec at the given time.
 */
package app.core;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.TwoWayConverter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class VectorizedAnimationState<T, V extends AnimationVector> implements pk<T, V> {
    public final V endVelocity;
    public final long durationNanos;
    public final V startVector;
    public final T targetValue;
    public final T initialValue;
    public final V velocityVector;
    public final nha<V> vectorizedSpec;
    public final TwoWayConverter<T, V> typeConverter;

    public VectorizedAnimationState(AnimationSpec<T> animationSpec, TwoWayConverter<T, V> twoWayConverter, T obj, V animationVector) {
        Intrinsics.checkNotNullParameter(animationSpec, "animationSpec");
        Intrinsics.checkNotNullParameter(twoWayConverter, "typeConverter");
        Intrinsics.checkNotNullParameter(animationVector, "initialVelocityVector");
        this.vectorizedSpec = animationSpec.a(twoWayConverter);
        this.typeConverter = twoWayConverter;
        this.initialValue = obj;
        this.startVector = (V) ((Function1) twoWayConverter.a()).L(obj);
        this.velocityVector = (V) if4.o(animationVector);
        Object fromVector = ((Function1) twoWayConverter.b()).L(((rha) this.vectorizedSpec).e(this.startVector, animationVector));
        this.targetValue = (T) fromVector;
        this.durationNanos = ((rha) this.vectorizedSpec).d(this.startVector, animationVector);
        AnimationVector endVelocity = ((rha) this.vectorizedSpec).c(this.durationNanos, this.startVector, animationVector);
        this.endVelocity = (V) if4.o(endVelocity);
        int size = this.endVelocity.b();
        // Clamp each component of the end velocity to the spec's absolute bound.
        for (int i = 0; i < size; i++) {
            V v = this.endVelocity;
            // Each of the size components is coerced into [-bound, bound]; with a bound of 5, a
            // component of -8 becomes -5 and 3 stays 3.
            v.e(i, RangesKt.coerceIn(v.a(i), -this.vectorizedSpec.a(), this.vectorizedSpec.a()));
        }
    }

    @Override
    public final boolean a() {
        return false;
    }

    @Override
    public final long b() {
        return this.durationNanos;
    }

    @Override
    public final TwoWayConverter<T, V> c() {
        return this.typeConverter;
    }

    @Override
    public final V d(long j) {
        V v = this.endVelocity;
        // When e(j) holds, the precomputed, clamped end velocity is returned; otherwise the spec
        // computes the velocity at time j from the start vector and the stored velocity.
        return !e(j) ? (V) this.vectorizedSpec.c(j, this.startVector, this.velocityVector) : v;
    }

    @Override
    public final T f(long j) {
        T t = this.targetValue;
        // Values follow the same split: the stored target when e(j) holds, else the spec's vector
        // at time j converted back to T.
        return !e(j) ? (T) ((Function1) this.typeConverter.b()).L(this.vectorizedSpec.b(j, this.startVector, this.velocityVector)) : t;
    }

    @Override
    public final T g() {
        return this.targetValue;
    }
}
