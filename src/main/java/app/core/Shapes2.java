/*
 * Holds one shared rectangle shape whose outline is always the plain rectangle of the given size,
 * regardless of layout direction or density.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.LayoutDirection;

public final class Shapes2 {

    public static final ColorScheme2 RectangleShape = new ColorScheme2() {
        @Override
        public final String toString() {
            return "RectangleShape";
        }

        @Override
        public final LoadState createOutline(long size, LayoutDirection layoutDirection, DensityScope density) {
            Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
            Intrinsics.checkNotNullParameter(density, "density");
            // Both extra arguments are only null-checked; the rectangle starts at Offset.ZERO and
            // spans the given size.
            return new LoadState.Token(LazyFactory.rectOf(Offset.ZERO, size));
        }
    };
}
