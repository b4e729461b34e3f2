/*
 * Draw lambda that draws the node's content and then draws a brush over it through
 * drawImageRect$default, choosing one of three forms from values captured at construction. The
 * fast path draws the brush with brushKey directly. If AppContext.floatValue of brushKey is below
 * cornerRadius, the drawing is clipped to the area inset by strokeWidth. Otherwise the brush is
 * drawn at topLeft with endOffset, a radius from RadiusMath.scaleOf and the border shape.
 */
package app.core;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DrawWithContentAction2 extends Lambda implements Function1<ContentDrawScope, Unit> {
    public final boolean $backgroundColorFastPath;
    public final Brush $brush;
    public final long $brushKey;
    public final Shape $border;
    public final float $cornerRadius;
    public final long $endOffset;
    public final float $strokeWidth;
    public final long $topLeft;

    public DrawWithContentAction2(boolean z, Brush brush, long j, float f, float f2, long j2, long j3, Shape shape) {
        super(1);
        this.$backgroundColorFastPath = z;
        this.$brush = brush;
        this.$brushKey = j;
        this.$cornerRadius = f;
        this.$strokeWidth = f2;
        this.$topLeft = j2;
        this.$endOffset = j3;
        this.$border = shape;
    }

    @Override
    public final Unit invoke(ContentDrawScope contentDrawScope) {
        Brush brush = this.$brush;
        long j = this.$brushKey;
        float del = this.$cornerRadius;
        long j2 = this.$topLeft;
        long endOffset = this.$endOffset;
        Shape shape = this.$border;
        ContentDrawScope onDrawWithContent = contentDrawScope;
        Intrinsics.checkNotNullParameter(onDrawWithContent, "$this$onDrawWithContent");
        // Content comes first, so everything drawn afterwards lands on top of it.
        onDrawWithContent.drawContent();
        if (this.$backgroundColorFastPath) {
            AndroidOverscrollEffectFlingContinuation.drawImageRect$default(onDrawWithContent, brush, 0L, 0L, this.$brushKey, null, 246);
        } else if (AppContext.floatValue(this.$brushKey) < this.$cornerRadius) {
            float f2 = this.$strokeWidth;
            // The clip is inset by strokeWidth on each side: a 100 by 60 size with stroke 4 clips
            // to the rectangle from (4, 4) to (96, 56).
            float floatValue = ShaderSizes.width(onDrawWithContent.getSize()) - this.$strokeWidth;
            float floatValue2 = ShaderSizes.height(onDrawWithContent.getSize()) - this.$strokeWidth;
            Brush brush2 = this.$brush;
            long j3 = this.$brushKey;
            CanvasScope.Svg svg = onDrawWithContent.getDrawContext();
            // The position is saved along with the canvas state and both are restored after the
            // fill, so the clip does not leak into later drawing in this scope.
            long fullSizeFromRequest = svg.getPosition();
            svg.getSource().save();
            InterceptorType interceptorType = svg.fullSizeFromRequest;
            interceptorType.clipRect(f2, f2, floatValue, floatValue2, 0);
            AndroidOverscrollEffectFlingContinuation.drawImageRect$default(onDrawWithContent, brush2, 0L, 0L, j3, null, 246);
            svg.getSource().restore();
            svg.seek(fullSizeFromRequest);
        } else {
            AndroidOverscrollEffectFlingContinuation.drawImageRect$default(onDrawWithContent, brush, j2, endOffset, RadiusMath.scaleOf(del, j), shape, 208);
        }
        return Unit.INSTANCE;
    }
}
