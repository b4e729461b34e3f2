/*
 * Value object that pairs a target alpha with a float animation spec; equals, hashCode and
 * toString are all derived from both fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class FadeSpec {
    public final float alpha;
    public final AnimationSpecification<Float> animationSpec;

    public FadeSpec(float f, AnimationSpecification<Float> spec) {
        this.alpha = f;
        this.animationSpec = spec;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FadeSpec)) {
            return false;
        }
        FadeSpec fadeSpec = (FadeSpec) obj;
        // Float.compare treats NaN as equal to NaN but tells 0.0f and -0.0f apart, which matches
        // Float.hashCode.
        if (Float.compare(this.alpha, fadeSpec.alpha) != 0 || !Intrinsics.areEqual(this.animationSpec, fadeSpec.animationSpec)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the alpha hash plus the spec hash, so animationSpec must be
        // non-null here.
        return this.animationSpec.hashCode() + Float.hashCode(this.alpha) * 31;
    }

    @Override
    public final String toString() {
        return "Fade(alpha=" + this.alpha + ", animationSpec=" + this.animationSpec + ")";
    }
}
