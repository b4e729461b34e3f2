/*
 * A ValueSupplier whose kind chooses between two sources. Kind 0 builds a time-buffered stream
 * from an UpdateBuffer; any other kind converts the current instant from a ClockedValueSource.
 */
package app.core;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import java.time.Instant;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class DeferredSupplier implements ValueSupplier {
    /**
     * 0 selects the buffered stream; every other value selects the clock conversion, and source
     * must match the chosen cast.
     */
    public final int kind;
    public final Object source;

    public DeferredSupplier(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0: {
                UpdateBuffer updateBuffer = (UpdateBuffer) obj;
                int marker = UpdateBuffer.INIT_MARKER;
                Intrinsics.checkNotNullParameter(updateBuffer, "this$0");
                // One shared reference, starting at EmptyState, is handed to both the per-update
                // mapper and the batch handler, so both work on the same latest value.
                ObjectRef latest = new ObjectRef<>();
                latest.element = EmptyState.INSTANCE;
                Observable updates = updateBuffer.source.observe();
                RefUpdater refUpdater = new RefUpdater<>(latest);
                updates.getClass();
                Observable mapped = updates.map(refUpdater);
                // The window length is BUFFER_SECONDS. Timespan and skip are equal, so windows
                // never overlap: with 5, every 5 seconds on the background scheduler emits a list
                // of the updates seen in that window.
                long interval = ((Number) updateBuffer.config.get(ConfigKeys.BUFFER_SECONDS)).intValue();
                TimeUnit unit = TimeUnit.SECONDS;
                Scheduler scheduler = updateBuffer.schedulers.background;
                Objects.requireNonNull(unit, "unit is null");
                Objects.requireNonNull(scheduler, "scheduler is null");
                Preconditions.requirePositive(Integer.MAX_VALUE, "count");
                Observable buffered = mapped.buffer(interval, interval, unit, scheduler);
                BufferHandler handler = new BufferHandler<>(updateBuffer, latest);
                return buffered.flatMap(handler);
            }
            default: {
                ClockedValueSource valueSource = (ClockedValueSource) obj;
                Intrinsics.checkNotNullParameter(valueSource, "this$0");
                Instant instant = valueSource.clock.now();
                return valueSource.converter.convert(instant);
            }
        }
    }
}
