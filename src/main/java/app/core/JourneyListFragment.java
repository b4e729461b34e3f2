/*
 * A navigation host that assembles its graph in code at creation time and starts it with the
 * fragment's own arguments.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavGraph;

public final class JourneyListFragment extends NavHostFragment {
    public static final int $stable;

    static {
        $stable = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The listener is added before setGraph so it also sees the first destination the new
        // graph opens.
        getNavController().addOnDestinationChangedListener(new DestinationChangedListener(this, 1));
        NavController navController = getNavController();
        // The start destination route is "fragment_journey_list" and the graph itself gets no
        // route. The object returned by createNavGraph receives the builder before build is
        // called.
        NavGraphBuilder navGraphBuilder = new NavGraphBuilder(navController.getNavigatorProvider(), "fragment_journey_list", null);
        JourneyNavGraph.JourneyNavGraphs journeyNavGraphs = JourneyNavGraph.INSTANCE;
        Context contextC2 = requireContext();
        journeyNavGraphs.getClass();
        JourneyNavGraph.JourneyNavGraphs.createNavGraph(contextC2).onEvent(navGraphBuilder);
        NavGraph cachedSelectionC = navGraphBuilder.build();
        // getArguments() become the arguments of the start destination.
        getNavController().setGraph(cachedSelectionC, getArguments());
    }
}
