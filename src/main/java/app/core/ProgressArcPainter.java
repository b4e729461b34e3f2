/*
 * Draw callback for an animated circular progress indicator. It first draws a full circle in
 * $trackColor, then one arc in $color. The arc's start and sweep are taken from four animated
 * State values read on every draw.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressArcPainter extends Lambda implements Function1 {
    public final long $color;
    public final Stroke $drawStyle;
    public final State<Float> $endFraction;
    public final State<Float> $offset;
    /**
     * Multiplied by 216 degrees per unit to turn the arc.
     */
    public final State<Integer> $rotation;
    public final State<Float> $startFraction;
    public final float $strokeWidth;
    public final long $trackColor;

    public ProgressArcPainter(long j, Stroke drawStyle, androidx.compose.animation.core.InfiniteTransition.a transitionValue, androidx.compose.animation.core.InfiniteTransition.a transitionValue2, androidx.compose.animation.core.InfiniteTransition.a transitionValue3, androidx.compose.animation.core.InfiniteTransition.a transitionValue4, float f, long j2) {
        super(1);
        this.$color = j;
        this.$drawStyle = drawStyle;
        this.$rotation = transitionValue;
        this.$startFraction = transitionValue2;
        this.$endFraction = transitionValue3;
        this.$offset = transitionValue4;
        this.$strokeWidth = f;
        this.$trackColor = j2;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        // The full circle in $trackColor is drawn first so the arc paints over it.
        uh7.d(drawScope, 0.0f, 360.0f, this.$trackColor, this.$drawStyle);
        // For example, a rotation of 2 gives 432, then 72 after wrapping, then -18 after the -90
        // shift, and $offset is added on top.
        float f = 216.0f * ((Number) this.$rotation.getValue()).floatValue();
        // The sweep is the gap between the start and end fractions, floored at 0.1 so the arc
        // never vanishes.
        float fAbs = Math.abs(((Number) this.$startFraction.getValue()).floatValue() - ((Number) this.$endFraction.getValue()).floatValue());
        float fFloatValue = ((Number) this.$offset.getValue()).floatValue() + ((f % 360.0f) + (-90.0f));
        // The arc starts from the base angle plus the end fraction.
        float fFloatValue2 = ((Number) this.$endFraction.getValue()).floatValue() + fFloatValue;
        long j = this.$color;
        Stroke drawStyle = this.$drawStyle;
        // Half the stroke width over half of uh7.c, in radians turned to degrees by 57.29578; zero
        // when androidx.compose.ui.graphics.StrokeCap.a matches style 0.
        float capAngle = androidx.compose.ui.graphics.StrokeCap.a(drawStyle.d, 0) ? 0.0f : (this.$strokeWidth / (uh7.c / 2)) * 57.29578f / 2.0f;
        // The start is shifted by capAngle. For example, a $strokeWidth of 4 and a uh7.c of 40
        // give 4/20 × 57.29578 / 2 ≈ 5.73 degrees.
        uh7.d(drawScope, capAngle + fFloatValue2, Math.max(fAbs, 0.1f), j, drawStyle);
        return Unit.INSTANCE;
    }
}
