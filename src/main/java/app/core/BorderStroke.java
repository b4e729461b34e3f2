/*
 * Immutable value pairing a stroke width with a Compose Brush. Equality compares the widths
 * through Dp2.isEqual and the brushes through Intrinsics.areEqual, and toString prints the width
 * through Dp2.format.
 */
package app.core;

import androidx.compose.ui.graphics.Brush;
import kotlin.jvm.internal.Intrinsics;

public final class BorderStroke {
    public final float width;
    public final Brush brush;

    public BorderStroke(float width, Brush brush) {
        this.width = width;
        this.brush = brush;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BorderStroke)) {
            return false;
        }
        BorderStroke borderStroke = (BorderStroke) obj;
        if (!Dp2.isEqual(this.width, borderStroke.width)) {
            return false;
        }
        return Intrinsics.areEqual(this.brush, borderStroke.brush);
    }

    public final int hashCode() {
        // Multiplies the width hash by 31 and adds the brush hash, so brush must be non-null when
        // hashing. Equal strokes agree here as long as Dp2.isEqual matches float equality.
        return this.brush.hashCode() + (Float.hashCode(this.width) * 31);
    }

    public final String toString() {
        return "BorderStroke(width=" + Dp2.format(this.width) + ", brush=" + this.brush + ")";
    }
}
