/*
 * A draw callback that draws a rectangle in a fixed color on the receiving draw scope. It reads
 * the alpha from its supplier on every draw, so a changing value is picked up each time.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CanvasDrawAction extends Lambda implements Function1 {
    public final Function0<Float> alpha;
    public final long color;

    public CanvasDrawAction(long color, Function0<Float> alpha) {
        super(1);
        this.color = color;
        this.alpha = alpha;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        DrawScope2 receiver = (DrawScope2) scopeArg;
        Intrinsics.checkNotNullParameter(receiver, "$this$Canvas");
        DrawScope2.drawRect(receiver, this.color, 0L, ((Number) this.alpha.invoke()).floatValue(), null, 118);
        return Unit.INSTANCE;
    }
}
