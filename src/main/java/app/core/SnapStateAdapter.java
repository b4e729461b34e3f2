/*
 * Adapts an OnboardingViewModel's list layout to ScannerState by reading the total item count, the
 * visible items and the current page. extraItems widens or shifts the positions it reports.
 */
package app.core;

import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class SnapStateAdapter implements ScannerState {

    public final OnboardingViewModel state;

    public final int extraItems;

    public SnapStateAdapter(OnboardingViewModel onboardingViewModel, int extraItems) {
        Intrinsics.checkNotNull(onboardingViewModel, "state");
        this.state = onboardingViewModel;
        this.extraItems = extraItems;
    }

    @Override
    public final int getPrimaryCount() {
        return this.state.getLayoutInfo().getTotalItemsCount();
    }

    @Override
    public final int getSecondaryCount() {
        // The result is the last visible index plus extraItems, capped at the last item; e.g. 10
        // items, last visible 7 and extraItems 3 give min(9, 10) = 9. CollectionsKt.last throws
        // NoSuchElementException when no items are visible, which isSatisfied reports.
        return Math.min(getPrimaryCount() - 1, CollectionsKt.last(this.state.getLayoutInfo().getVisibleItems()).getIndex() + this.extraItems);
    }

    @Override
    public final void reset() {
        // A remeasure is forced only if a Remeasurer is currently registered.
        Remeasurer remeasurer = (Remeasurer) this.state.remeasurement.getValue();
        if (remeasurer != null) {
            remeasurer.forceRemeasure();
        }
    }

    @Override
    public final boolean isSatisfied() {
        return !((Collection) this.state.getLayoutInfo().getVisibleItems()).isEmpty();
    }

    @Override
    public final int getState() {
        // Current page minus extraItems, floored at 0; e.g. page 2 with extraItems 3 gives 0.
        return Math.max(0, this.state.scrollPosition.currentPage.getIntValue() - this.extraItems);
    }
}
