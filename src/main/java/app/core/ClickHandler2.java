/*
 * Handles a click on behalf of a DashboardFragment, performing one of two actions chosen by the
 * variant fixed at construction: calling the view model's journey options handler, or starting the
 * activity from the fragment's journey planner intent provider.
 */
package app.core;

import android.content.Intent;
import android.view.View;
import eos.DashboardFragment;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ClickHandler2 implements View.OnClickListener {
    public final int variant;
    public final DashboardFragment fragment;

    public ClickHandler2(DashboardFragment dashboardFragment, int i) {
        this.variant = i;
        this.fragment = dashboardFragment;
    }

    @Override
    public final void onClick(View view) {
        // Variant 0 opens the journey options; any other value opens the journey planner.
        switch (this.variant) {
            case 0:
                KProperty[] kPropertyArr = DashboardFragment.$$delegatedProperties;
                // Fails fast with a null-parameter exception if the fragment reference is null.
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.getViewModel().onJourneyOptionsClicked();
                return;
            default:
                KProperty[] kPropertyArr2 = DashboardFragment.$$delegatedProperties;
                DashboardFragment dashboardFragment = this.fragment;
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                // If the provider field was never set, the uninitialized-property exception is
                // thrown instead of starting anything.
                Provider<Intent> intentProvider = dashboardFragment.journeyPlannerIntent;
                if (intentProvider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("journeyPlannerIntent");
                    throw null;
                }
                // An intent is requested from the provider on every click; a null one is skipped
                // silently.
                Intent intent = intentProvider.get();
                if (intent != null) {
                    dashboardFragment.startActivity(intent);
                    return;
                }
                return;
        }
    }
}
