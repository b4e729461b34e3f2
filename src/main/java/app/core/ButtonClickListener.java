package app.core;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import eos.uptrade.ui_components.EosUiBadgeDouble;

import java.util.WeakHashMap;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * A value of 0 for which opens the station chooser. Any other value opens the journey planner.
 */
public final class ButtonClickListener implements View.OnClickListener {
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
                KProperty<Object>[] kPropertyArr = DashboardFragment.propertyDelegates;
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                NamedItem station = dashboardFragment.getViewModel().getStation();
                EosUiBadgeDouble eosUiBadgeDouble = dashboardFragment.getBinding9().stationBadge;
                WeakHashMap<View, WindowInsets2> weakHashMap = ViewCompat.a_4;
                // The transition name decides whether a shared element animation runs. Without one
                // the options bundle stays null and the activity starts with no transition.
                String transitionName = ViewCompat.i.k(eosUiBadgeDouble);
                // Shared element transition for the station badge, only when it has a transition name
                ActivityOptionsCompat.a activityOptionsHolder = transitionName != null
                        ? new ActivityOptionsCompat.a(ActivityOptionsCompat.c.a(
                                dashboardFragment.requireActivity(), dashboardFragment.getBinding9().stationBadge, transitionName))
                        : null;
                Navigation.NavigationTarget navigationTarget = Navigation.NavigationTarget.CHOOSE_STATION;
                // Request code 1 is the code the station choice comes back under. The current
                // station name is passed along, or null when no station is set.
                dashboardFragment.startActivityForResult(
                        navigationTarget.createIntent(
                                dashboardFragment.requireContext(),
                                new Pair2<>(
                                        Navigation.Key.STATION, station != null ? station.name : null)),
                        1,
                        activityOptionsHolder != null ? activityOptionsHolder.a.toBundle() : bundle);
                return;
            default:
                DashboardFragment dashboardFragment2 = this.fragment;
                KProperty<Object>[] kPropertyArr2 = DashboardFragment.propertyDelegates;
                Intrinsics.checkNotNullParameter(dashboardFragment2, "this$0");
                // The provider has to be injected before any click. If it is unset, the click
                // stops at the check below.
                Provider<Intent> provider = dashboardFragment2.journeyPlannerIntent;
                if (provider == null) {
                    Intrinsics.l("journeyPlannerIntent");
                    throw null;
                }
                Intent intent = provider.get();
                // A null intent means nothing is started.
                if (intent != null) {
                    dashboardFragment2.startActivity(intent);
                }
                return;
        }
    }
}
