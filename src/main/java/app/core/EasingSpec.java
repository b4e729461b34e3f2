/*
 * Describes a timed easing animation by duration, start delay and easing curve, and turns it into
 * a VectorizedEasingSpec carrying the same three values; equality and hashing use all three.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Easing animation effect
 */
public final class EasingSpec<T> implements TypedFlowProvider<T> {

    public final int durationMillis;
    public final int delayMillis;
    public final FloatMapper2 easing;

    public EasingSpec() {
        // Mask 7 selects the defaults, giving a 300 ms duration, no delay and
        // EasingDefaults.SLOW_START.
        this(0, null, 7);
    }

    public EasingSpec(int i, FloatMapper2 floatMapper2, int i2) {
        // Bit 1 of the mask replaces the duration with 300 and bit 4 replaces the curve with
        // SLOW_START, while the delay is 0 whatever the mask holds.
        this((i2 & 1) != 0 ? 300 : i, 0, (i2 & 4) != 0 ? EasingDefaults.SLOW_START : floatMapper2);
    }

    public EasingSpec(int i, int i2, FloatMapper2 floatMapper2) {
        // Only the curve is checked; duration and delay are stored as given, so negative values
        // are kept.
        Intrinsics.checkNotNullParameter(floatMapper2, "easing");
        this.durationMillis = i;
        this.delayMillis = i2;
        this.easing = floatMapper2;
    }

    @Override
    public final VectorizedSpec vectorize(VectorConverter converter) {
        Intrinsics.checkNotNullParameter(converter, "converter");
        FloatMapper2 floatMapper2 = this.easing;
        return new VectorizedEasingSpec<>(this.durationMillis, this.delayMillis, floatMapper2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof EasingSpec) {
            EasingSpec easingSpec = (EasingSpec) obj;
            return easingSpec.durationMillis == this.durationMillis && easingSpec.delayMillis == this.delayMillis && Intrinsics.areEqual(easingSpec.easing, this.easing);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For duration 300 and delay 0 this is (easing hash + 9300) * 31.
        return ((this.easing.hashCode() + (this.durationMillis * 31)) * 31) + this.delayMillis;
    }

}
