/*
 * Two-argument callback that, for each pointer event and packed offset it receives, updates the
 * shared pointer state, consumes the event and stores the offset in the shared holder.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EventTimestampCallback extends Lambda implements Function2 {
    public final PointerState $state;
    public final LongHolder $timestamp;

    public EventTimestampCallback(PointerState state, LongHolder timestamp) {
        super(2);
        this.$state = state;
        this.$timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object change, Object position) {
        Placeable2 event = (Placeable2) change;
        long offset = ((Offset) position).packedValue;
        Intrinsics.checkNotNullParameter(event, "event");
        LazyFactory.update(this.$state, event);
        event.consume();
        // The packed long is stored as is, so the holder keeps the last offset seen.
        this.$timestamp.value = offset;
        return Unit.INSTANCE;
    }
}
