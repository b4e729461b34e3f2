/*
 * A one-argument draw callback that first draws the element's own content and then paints a path
 * with the captured brush, offset, size and shape, so the shape lies on top of the content. It
 * returns Unit.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DrawWithContentAction extends Lambda implements Function1 {
    public final Brush brush;
    public final long offset;
    public final long size;
    public final Shape shape;

    public DrawWithContentAction(Brush brush, long offset, long size, Shape shape) {
        super(1);
        this.brush = brush;
        this.offset = offset;
        this.size = size;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        Intrinsics.checkNotNullParameter(drawScope, "$this$onDrawWithContent");
        // Content is drawn before the path; swapping the two calls would put the content over the
        // shape.
        drawScope.drawContent();
        DrawScope2.drawPath(drawScope, this.brush, this.offset, this.size, 0.0f, this.shape, 104);
        return Unit.INSTANCE;
    }
}
