/*
 * Computes a vertical offset from a packed size. It aligns within the height using the held
 * vertical alignment and packs the result, with a horizontal part of 0, into a Color3.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.unit.LayoutDirection;

public final class PackedIntSizeLambda extends Lambda implements Function2 {
    public final Alignment2.VerticalAlignment alignment;

    public PackedIntSizeLambda(AlignmentBias.Vertical vertical) {
        super(2);
        this.alignment = vertical;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // For a packed value of (100 << 32) | 50, the height passed to align is 50; the layout
        // direction is only null-checked.
        long packedSize = ((Millis) obj).value;
        Intrinsics.checkNotNullParameter((LayoutDirection) obj2, "<anonymous parameter 1>");
        // The low 32 bits of the packed size hold the height.
        return new Color3(FloatPacker.pack(0, this.alignment.align(0, (int) (packedSize & 4294967295L))));
    }
}
