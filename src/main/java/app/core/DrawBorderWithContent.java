/*
 * A draw-with-content callback that draws the node's own content and then draws the image held in
 * the captured ObjectRef over it, at the tile rectangle's top-left corner, using the captured long
 * value and brush.
 */
package app.core;

import androidx.compose.ui.graphics.Brush;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DrawBorderWithContent extends Lambda implements Function1 {
    public final Rect3 $tileRect;
    public final ObjectRef<BufferState> $imagePainter;
    public final long $borderColor;
    public final Brush $backgroundBrush;

    public DrawBorderWithContent(Rect3 rect, ObjectRef<BufferState> objectRef, long j, Brush brush) {
        super(1);
        this.$tileRect = rect;
        this.$imagePainter = objectRef;
        this.$borderColor = j;
        this.$backgroundBrush = brush;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawWithContent = (DrawScope) obj;
        Intrinsics.checkNotNullParameter(drawWithContent, "$this$onDrawWithContent");
        // Content is drawn first so the image ends up on top of it.
        drawWithContent.drawContent();
        Rect3 rect = this.$tileRect;
        float left = rect.left;
        long j = this.$borderColor;
        Brush brush = this.$backgroundBrush;
        DrawCanvas canvas = drawWithContent.getDrawContext().canvas;
        float top = rect.top;
        // draw the image shifted by the tile offset, then undo the shift
        canvas.translate(left, top);
        // The ObjectRef is read at draw time, so whichever element it holds when drawing happens
        // is drawn, not the one held when this object was built.
        DrawOps.drawImageDefault(drawWithContent, this.$imagePainter.element, 0L, j, 0L, 0L, 0.0F, null, brush, 0, 0, 890);
        // Translating back by the same amounts restores the canvas origin for later drawing in
        // this scope; a tile at (12, 8) shifts by (12, 8), then by (-12, -8).
        drawWithContent.getDrawContext().canvas.translate(-left, -top);
        return Unit.INSTANCE;
    }
}
