/*
 * Computes a tinted surface color from a base color and an alpha level. With a dark palette and a
 * positive alpha, it lays a faint, translucent copy of the base color's content color over the
 * base color; otherwise it returns the base color unchanged. INSTANCE lets callers share one
 * stateless object.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class AlphaTintProvider implements ElevationOverlay {
    public static final AlphaTintProvider INSTANCE = new AlphaTintProvider();

    public AlphaTintProvider() {
    }

    @Override
    public final long apply(long baseColor, float alpha, Composer composer, int modifier) {
        boolean localAccess = ComposerKt.isTraceInProgress();
        Colors palette = (Colors) composer.consume(ColorsKt.LocalColors);
        // A zero or negative alpha, or a light palette, returns baseColor as is.
        if (Float.compare(alpha, 0) > 0 && !palette.isLight()) {
            RememberedState luminanceBased = ElevationLocals.OVERLAY;

            float logEffect = (float) Math.log(alpha + 1.0f);
            // Tint opacity grows logarithmically with alpha. For alpha 1, log(2) ≈ 0.693, so
            // tintStrength ≈ 2 + 3.12 = 5.12, which becomes an opacity of about 0.051 after the
            // division by 100 below.
            float tintStrength = 2.0f + (4.5f * logEffect);
            long darkTint = ColorsKt.contentColorFor(baseColor, composer);

            return ColorMath.compositeOver(Color2.copy(darkTint, tintStrength / 100.0f), baseColor);
        }
        return baseColor;
    }
}
