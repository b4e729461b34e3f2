/*
 * Reads the list position and the visible range from the current snapshot of a ScannerStateHolder.
 * Each call reads the snapshot anew, so results follow the latest state. prefetchDistance widens
 * the reported range on both sides.
 */
package app.core;

import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class PagerScrollState implements ScannerState {
    public final ScannerStateHolder state;
    public final int prefetchDistance;

    public PagerScrollState(ScannerStateHolder scannerStateHolder, int i) {
        Intrinsics.checkNotNullParameter(scannerStateHolder, "state");
        this.state = scannerStateHolder;
        this.prefetchDistance = i;
    }

    @Override
    public final int getPrimaryCount() {
        return ((ScannerSnapshot) this.state.snapshot.getValue()).getTotalItemsCount();
    }

    @Override
    public final int getSecondaryCount() {
        // The last visible index plus the prefetch distance, capped at the last item: with 20
        // items, last visible index 9 and distance 3, this gives 12; with last visible index 18,
        // it gives 19. Calling last on an empty visible list throws, which isSatisfied checks for.
        return Math.min(getPrimaryCount() - 1, CollectionsKt.last(((ScannerSnapshot) this.state.snapshot.getValue()).getVisibleItemsInfo()).getIndex() + this.prefetchDistance);
    }

    @Override
    public final void reset() {
        // The stored job, if any, is cancelled; a null job is ignored.
        ScanJob scanJob = this.state.scanJob;
        if (scanJob != null) {
            scanJob.cancel();
        }
    }

    @Override
    public final boolean isSatisfied() {
        return !((Collection) ((ScannerSnapshot) this.state.snapshot.getValue()).getVisibleItemsInfo()).isEmpty();
    }

    @Override
    public final int getState() {
        // The scroll index minus the prefetch distance, floored at 0: index 2 with distance 3
        // gives 0.
        return Math.max(0, this.state.scrollPosition.index.getIntValue() - this.prefetchDistance);
    }
}
