/*
 * Models paint as a solid colour with alpha, a Brush, or Unspecified. The overlay method merges
 * two values. The orElse method treats Unspecified as absent and calls a supplier only in that
 * case.
 */
package app.core;

import androidx.compose.ui.graphics.Brush;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public interface Brush2 {

    public static final class Unspecified implements Brush2 {
        public static final Unspecified INSTANCE;

        static {
            Unspecified unspecified = new Unspecified();
            INSTANCE = unspecified;
        }

        @Override
        public final float getAlpha() {
            return Float.NaN;
        }

        @Override
        public final Brush getBrush() {
            return null;
        }

        @Override
        public final long packedValue() {
            int i = Color2.Unset;
            return Color2.Unspecified;
        }
    }

    float getAlpha();

    Brush getBrush();

    long packedValue();

    /**
     * Cases: both solid gives other's colour, with alpha taken from this when other's alpha is
     * NaN. Other solid and this not gives other. This solid and other not gives this. Neither
     * solid gives other, unless it is Unspecified, in which case this is returned.
     */
    default Brush2 overlay(Brush2 other) {
        boolean z = other instanceof SolidBrush;
        if (z && this instanceof SolidBrush) {
            SolidBrush solidBrush = (SolidBrush) other;
            float colorAlpha = other.getAlpha();
            final Brush2 self = this;
            Function0<Float> fallback = new Function0<Float>() {
                @Override
                public final Float invoke() {
                    return Float.valueOf(self.getAlpha());
                }
            };
            // NaN marks an unset alpha; for example, other alpha NaN and this alpha 0.5 give a
            // SolidBrush with alpha 0.5. The fallback is called only in that case.
            float alpha = Float.isNaN(colorAlpha) ? ((Number) fallback.invoke()).floatValue() : colorAlpha;
            other = new SolidBrush(solidBrush.color, alpha);
        } else if (!z || this instanceof SolidBrush) {
            if (!z && this instanceof SolidBrush) {
                other = this;
            } else {
                final Brush2 self2 = this;
                other = other.orElse(new Function0<Brush2>() {
                    @Override
                    public final Brush2 invoke() {
                        return self2;
                    }
                });
            }
        }
        return other;
    }

    default Brush2 orElse(Function0<? extends Brush2> other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Compares with Unspecified by equality, so any other value, solid or not, is returned
        // unchanged.
        return !Intrinsics.areEqual(this, Unspecified.INSTANCE) ? this : other.invoke();
    }
}
