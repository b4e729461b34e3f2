/*
 * Holds one float size and passes it to density.u0 whenever a is called, ignoring the long
 * argument, so the result depends only on size and the given Density. Instances compare through
 * Dp.a on their sizes, hash by the float's own hash, and print the size followed by ".dp".
 */
package app.core;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import kotlin.jvm.internal.Intrinsics;

public final class AbsoluteCornerSize implements gp1 {
    /**
     * Fixed at construction and read by a, equals, hashCode and toString.
     */
    public final float size;

    public AbsoluteCornerSize(float f) {
        this.size = f;
    }

    @Override
    public final float a(long j, Density density) {
        Intrinsics.checkNotNullParameter(density, "density");
        return density.u0(size);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AbsoluteCornerSize)) {
            return false;
        }
        AbsoluteCornerSize cornerSize = (AbsoluteCornerSize) obj;
        if (Dp.a(size, cornerSize.size)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(size);
    }

    @Override
    public final String toString() {
        return "CornerSize(size = " + size + ".dp)";
    }
}
