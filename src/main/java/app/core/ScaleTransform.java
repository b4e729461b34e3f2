/*
 * Immutable value describing a scale animation: a float scale, a transform origin held as a long,
 * and an animation spec, with value-based equals, hashCode and toString.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ScaleTransform {
    public final AnimSpec<Float> animationSpec;
    public final float scale;
    public final long origin;

    public ScaleTransform(float scale, long origin, AnimSpec animationSpec) {
        this.scale = scale;
        this.origin = origin;
        this.animationSpec = animationSpec;
    }

    public ScaleTransform() {
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScaleTransform)) {
            return false;
        }
        ScaleTransform scaleTransform = (ScaleTransform) obj;
        // Float.compare treats NaN as equal to NaN and tells 0.0f from -0.0f, unlike ==.
        if (Float.compare(this.scale, scaleTransform.scale) != 0) {
            return false;
        }
        int i = TransformOrigins.STABILITY;
        // Origins compare as raw long values; the spec uses Intrinsics.areEqual, which accepts two
        // nulls.
        return (this.origin == scaleTransform.origin) && Intrinsics.areEqual(this.animationSpec, scaleTransform.animationSpec);
    }

    @Override
    public final int hashCode() {
        int hashCode = Float.hashCode(this.scale) * 31;
        int i = TransformOrigins.STABILITY;
        // animationSpec.hashCode is called directly, so hashing requires a non-null spec.
        return this.animationSpec.hashCode() + CommonUtils.combineHash(this.origin, hashCode, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Scale(scale=");
        sb.append(this.scale);
        sb.append(", transformOrigin=");
        // The origin is printed through TransformOrigins.format rather than as its raw long.
        sb.append(TransformOrigins.format(this.origin));
        sb.append(", animationSpec=");
        sb.append(this.animationSpec);
        sb.append(')');
        return sb.toString();
    }
}
