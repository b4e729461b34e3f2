/*
 * Handles clicks for two dashboard controls, chosen by the which value given at construction.
 * Value 0 opens the station chooser for the station currently held by the fragment's view model.
 * Any other value launches the Intent returned by the fragment's journey planner provider. Both
 * paths read state from the DashboardFragment passed in, so its binding, view model and provider
 * must be ready before a click arrives.
 */
package app.core;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;

import de.rendavia.cibo.hostactivity.HostActivity;
import eos.uptrade.ui_components.EosUiBadgeDouble;

import eos.DashboardFragment;
import javax.inject.Provider;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 means station chooser, and every other number, negatives
     * included, falls through to the journey planner.
     */
    public final int which;
    public final DashboardFragment fragment;

    public ButtonClickListener(DashboardFragment fragment, int which) {
        this.which = which;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = null;
        switch (this.which) {
            case 0:
                DashboardFragment dashboardFragment = this.fragment;
                KProperty<Object>[] kPropertyArr = DashboardFragment.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                // A null station does not stop navigation; it is passed on as a null station name
                // extra.
                eos.Station station = dashboardFragment.getViewModel().getCurrentStation();
                EosUiBadgeDouble eosUiBadgeDouble = dashboardFragment.getBinding().dashboardStartStopContainer;
                String transitionName = ViewCompat.getTransitionName(eosUiBadgeDouble);
                // Shared element transition for the station badge, only when it has a transition name
                ActivityOptionsCompat activityOptionsHolder = transitionName != null
                        ? ActivityOptionsCompat.makeSceneTransitionAnimation(
                                dashboardFragment.requireActivity(), dashboardFragment.getBinding().dashboardStartStopContainer, transitionName)
                        : null;
                HostActivity.Destination navigationTarget = HostActivity.Destination.CHOOSE_STATION;
                // The fragment's result callback receives request code 1 for this screen. Without
                // a transition name the options bundle stays null, and the screen opens without
                // the shared element animation.
                dashboardFragment.startActivityForResult(
                        navigationTarget.createIntent(
                                dashboardFragment.requireContext(),
                                new Pair<>(
                                        HostActivity.ExtraKey.STATION, station != null ? station.getName() : null)),
                        1,
                        activityOptionsHolder != null ? activityOptionsHolder.toBundle() : bundle);
                return;
            default:
                DashboardFragment dashboardFragment2 = this.fragment;
                KProperty<Object>[] kPropertyArr2 = DashboardFragment.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(dashboardFragment2, "this$0");
                Provider<Intent> provider = dashboardFragment2.journeyPlannerIntent;
                // If the provider field is still null, the click throws an uninitialized property
                // exception instead of navigating.
                if (provider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("journeyPlannerIntent");
                    throw null;
                }
                Intent intent = provider.get();
                // When the provider returns a null Intent, the click does nothing.
                if (intent != null) {
                    dashboardFragment2.startActivity(intent);
                }
                return;
        }
    }
}
