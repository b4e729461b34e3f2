/*
 * Two-argument callback that ignores the pointer change and passes the packed offset to the stored
 * listener's onStop.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OffsetConsumer extends Lambda implements Function2 {
    public final TimerListener consumer;

    public OffsetConsumer(DragGestureTracker consumer) {
        super(2);
        this.consumer = consumer;
    }

    @Override
    public final Object invoke(Object change, Object offset) {
        androidx.compose.ui.input.pointer.PointerInputChange event = (androidx.compose.ui.input.pointer.PointerInputChange) change;
        long it = ((Offset) offset).packedValue;
        // The change is only null-checked; none of its content is read.
        Intrinsics.checkNotNullParameter(event, "<anonymous parameter 0>");
        this.consumer.onStop(it);
        return Unit.INSTANCE;
    }

}
