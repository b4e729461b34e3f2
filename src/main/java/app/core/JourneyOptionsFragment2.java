/*
 * Hosts the journey options navigation, building its graph in code when created and keeping the
 * activity title in step when resumed. onCreate registers a destination listener, builds a graph
 * from AppGraphModule's journey options contribution and sets it with the fragment arguments.
 * onResume sets the action bar title to the current destination's label. When the host activity is
 * a TabView, it also calls its onDetached.
 */
package app.core;

import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.fragment.NavHostFragment;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

public final class JourneyOptionsFragment2 extends NavHostFragment {

    public static final int ZERO;

    static {
        ZERO = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before setGraph, so the listener is also told about the start destination
        // that setGraph moves to.
        this.getNavController().addOnDestinationChangedListener(new NavDestinationListener(this));
        NavController navigationController = this.getNavController();
        AppGraphModule.FACTORY.getClass();
        NavGraphBuilder builder = new NavGraphBuilder(navigationController.getNavigatorProvider(), 0, R.id.eos_mob_journeyoptions__nav_graph_journey_options);
        AppGraphModule.Factory.createJourneyOptionsGraph(this.requireContext()).contribute(builder);
        NavGraph graph = builder.build();
        // The fragment arguments become the arguments of the graph's start destination.
        this.getNavController().setGraph(graph, this.getArguments());
    }

    @Override
    public final void onResume() {
        super.onResume();
        FragmentActivity activity = this.getActivity();
        // The title is left alone when the activity is not an AppCompatActivity or has no action
        // bar. With no current destination, the title is set to null.
        AppCompatActivity host = activity instanceof AppCompatActivity ? ((AppCompatActivity) activity) : null;
        if ((host) != null) {
            ActionBar localActionBarController = host.getSupportActionBar();
            if ((localActionBarController) != null) {
                NavDestination localNavDestination = this.getNavController().getCurrentDestination();
                localActionBarController.setTitle(localNavDestination != null ? localNavDestination.getLabel() : null);
            }
        }

        // requireActivity cannot fail here, because a resumed fragment is attached to an activity.
        FragmentActivity parent = this.requireActivity();
        TabView tabView2 = parent instanceof TabView ? ((TabView) parent) : null;
        if ((tabView2) != null) {
            tabView2.onDetached();
        }
    }
}
