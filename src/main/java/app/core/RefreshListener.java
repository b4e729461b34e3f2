/*
 * Swipe-to-refresh listener shared by two fragments: which set to 0 refreshes a
 * BillingListFragment's view model, and any other value refreshes the journey repository of a
 * JourneyListFragment2's view model.
 */
package app.core;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
    public final int which;
    /**
     * Must be a BillingListFragment when which is 0 and a JourneyListFragment2 otherwise, or
     * onRefresh throws ClassCastException.
     */
    public final androidx.fragment.app.Fragment fragment;

    public RefreshListener(int which, androidx.fragment.app.Fragment fragment) {
        this.which = which;
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        switch (this.which) {
            case 0: {
                final BillingListFragment listFragment = (BillingListFragment)this.fragment;
                final KProperty<Object>[] delegatedProperties = BillingListFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(listFragment, "this$0");
                listFragment.getViewModel().refresh();
                break;
            }
            default: {
                final JourneyListFragment2 journeyFragment = (JourneyListFragment2)this.fragment;
                final KProperty<Object>[] journeyDelegatedProperties = JourneyListFragment2.delegatedProperties;
                Intrinsics.checkNotNullParameter(journeyFragment, "this$0");
                journeyFragment.getViewModel().getJourneyRepository().refresh();
                break;
            }
        }
    }
}
