/*
 * A draw-with-content lambda that draws the wrapped content and, when visible is true, covers it
 * with a rectangle in the given color.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DrawShadowOverlay extends Lambda implements Function1 {
    public final boolean visible;
    public final long color;

    public DrawShadowOverlay(long j, boolean z) {
        super(1);
        this.visible = z;
        this.color = j;
    }

    @Override
    public final Object invoke(Object o) {
        DrawScope drawWithContent = (DrawScope) o;
        Intrinsics.checkNotNullParameter(drawWithContent, "$this$drawWithContent");
        // The content is drawn first so that the rectangle lands on top of it. When visible is
        // false, only the content appears.
        drawWithContent.drawContent();
        if (this.visible) {
            DrawScope2.drawRect$default(drawWithContent, this.color, 0L, 0.85f, null, 118);
        }
        return Unit.INSTANCE;
    }
}
