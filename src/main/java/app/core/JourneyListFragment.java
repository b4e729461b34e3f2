package app.core;

import android.content.Context;
import android.os.Bundle;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavGraphBuilder;

public final class JourneyListFragment extends NavHostFragment {
    public static final int $stable;

    static {
        $stable = 0;
    }

    /**
     * The destination listener is registered first. The graph is then built in code from the
     * journey graph for this context and installed on the controller.
     */
    @Override
    public final void D1(Bundle bundle) {
        super.D1(bundle);
        n2().b(new DestinationChangedListener(this, 1));
        NavController navController = n2();
        NavGraphBuilder navGraphBuilder = new NavGraphBuilder(navController.u, "fragment_journey_list");
        JourneyNavGraph.JourneyNavGraphs journeyNavGraphs = JourneyNavGraph.INSTANCE;
        Context contextC2 = c2();
        journeyNavGraphs.getClass();
        JourneyNavGraph.JourneyNavGraphs.createNavGraph(contextC2).populate(navGraphBuilder);
        CachedSelection cachedSelectionC = navGraphBuilder.c();
        n2().w(cachedSelectionC, g_2);
    }
}
