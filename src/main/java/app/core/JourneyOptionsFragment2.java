package app.core;

import android.os.Bundle;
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
        // The listener is registered before the graph is set, so it is in place when the start
        // destination first appears.
        this.getNavigationController().addListener(new NavDestinationListener(this));
        NavigationController navigationController = this.getNavigationController();
        AppGraphModule.companion.getClass();
        GraphBuilder builder = new GraphBuilder(navigationController.navigatorProvider, 0, R.id.eos_mob_journeyoptions__nav_graph_journey_options);
        // Modules add their destinations to the builder before build, so those destinations are
        // part of the graph.
        AppGraphModule.Companion.get(this.requireContext()).register(builder);
        NavigationGraph graph = builder.build();
        this.getNavigationController().setGraph(graph, this.arguments);
    }

    @Override
    public final void onResume() {
        this.called = true;
        HostActivity activity = this.getActivity();
        // The title is left alone when the activity is not a NavigationHost or has no action bar
        // controller. With no current destination, the title is set to null.
        NavigationHost host = activity instanceof NavigationHost ? ((NavigationHost) activity) : null;
        if ((host) != null) {
            ActionBarController localActionBarController = host.getActionBarController();
            if ((localActionBarController) != null) {
                Destination localNavDestination = this.getNavigationController().getCurrentDestination();
                localActionBarController.setTitle(localNavDestination != null ? localNavDestination.label : null);
            }
        }

        // requireActivity throws if the fragment is not attached.
        HostActivity parent = this.requireActivity();
        TabView tabView2 = parent instanceof TabView ? ((TabView) parent) : null;
        if ((tabView2) != null) {
            tabView2.onDetached();
        }
    }
}
