/*
 * Computes the radius at which a ripple ends, from a packed size within a density scope.
 */
package app.core;

import androidx.compose.ui.geometry.OffsetKt;
import kotlin.jvm.internal.Intrinsics;

public final class RippleUtils {
    public static final float EXTRA_RADIUS_DP;

    static {
        EXTRA_RADIUS_DP = 10;
    }

    /**
     * The radius is half of Offset.getDistance(OffsetKt.Offset(width, height)). Bounded ripples add EXTRA_RADIUS_DP, 10
     * dp, converted to pixels.
     */
    public static final float getRippleEndRadius(DensityScope $this$getRippleEndRadius, boolean bounded, long size) {
        // A null scope throws before any computation.
        Intrinsics.checkNotNullParameter($this$getRippleEndRadius, "$this$getRippleEndRadius");
        // Example: if getDistance gives 50, radius is 25, and a bounded ripple adds toPx(10).
        float radius = Offset.getDistance(OffsetKt.Offset(PackedSize.getWidth(size), PackedSize.getHeight(size))) / 2.0F;
        return bounded ? radius + $this$getRippleEndRadius.toPx(EXTRA_RADIUS_DP) : radius;
    }
}
