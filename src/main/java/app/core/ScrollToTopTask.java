/*
 * Runnable that scrolls a CountrySelectionFragment's RecyclerView back to its first item when run.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ScrollToTopTask implements Runnable {
    public final CountrySelectionFragment fragment;

    public ScrollToTopTask(CountrySelectionFragment countrySelectionFragment) {
        this.fragment = countrySelectionFragment;
    }

    @Override
    public final void run() {
        CountrySelectionFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Slot 0 of the fragment's delegated property table identifies the binding property, whose
        // delegate returns the CountrySelectionBinding that holds the list.
        KProperty<Object> property = CountrySelectionFragment.$$delegatedProperties[0];
        ((CountrySelectionBinding) this$0.binding.getValue(this$0, property)).recyclerView.scrollToPosition(0);
    }
}
