/*
 * Draw callback that draws the wrapped content, then draws the outline of shape with brush over
 * it.
 */
package app.core;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GradientDrawer extends Lambda implements Function1 {
    public final Brush brush;
    public final Shape shape;
    public GradientDrawer(Brush brush, Shape shape) {
        super(1);
        this.brush = brush;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        Checks.checkParameter(drawScope, "$this$onDrawWithContent");
        // Drawing the content first puts the outline on top rather than beneath it.
        drawScope.drawContent();
        DrawScope2.drawOutline(drawScope, this.brush, this.shape, 0.0f, null, 60);
        return Unit.INSTANCE;
    }
}
