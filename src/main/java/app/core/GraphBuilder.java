/*
 * Builds a NavGraph from collected destinations and a start destination. One constructor takes a
 * numeric id and a start id; the other takes a start route and uses -1 as the id. c() takes the
 * graph created by the parent builder, adds each non-null entry of nodes to it, then sets the
 * start destination, throwing IllegalStateException when neither a start id nor a start route was
 * given.
 */
package app.core;

import java.util.ArrayList;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraphNavigator;
import kotlin.jvm.internal.Intrinsics;

public final class GraphBuilder extends NavDestinationBuilder<NavGraph> {
    public int startDestinationId;
    public String startDestinationRoute;
    public final NavigatorProvider provider;
    public final ArrayList nodes = new ArrayList();

    public GraphBuilder(NavigatorProvider provider, int id, int startDestinationId) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        super(provider.b(NavigatorProvider.a.a(NavGraphNavigator.class)), id, null);
        this.provider = provider;
        this.startDestinationId = startDestinationId;
    }

    public GraphBuilder(NavigatorProvider provider, String startDestinationRoute) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        super(provider.b(NavigatorProvider.a.a(NavGraphNavigator.class)), -1, null);
        this.provider = provider;
        this.startDestinationRoute = startDestinationRoute;
    }

    @Override
    public final NavGraph c() {
        NavGraph navGraph = super.c();
        ArrayList nodes = this.nodes;
        Intrinsics.checkNotNullParameter(nodes, "nodes");
        int size = nodes.size();
        // Entries are added in list order; null entries are passed over without an error.
        for (int index = 0; index < size; index++) {
            NavDestination destination = (NavDestination) nodes.get(index);
            if (destination != null) {
                navGraph.y(destination);
            }
        }
        String startDestinationRoute = this.startDestinationRoute;
        int startDestinationId = this.startDestinationId;
        // A start id of 0 counts as unset, so a graph with id 0 and no route cannot be built.
        if (startDestinationId == 0 && startDestinationRoute == null) {
            if (c != null) {
                throw new IllegalStateException("You must set a start destination route");
            }
            throw new IllegalStateException("You must set a start destination id");
        }
        // When a route is present it wins and the numeric start id is ignored.
        if (startDestinationRoute != null) {
            navGraph.C(startDestinationRoute);
        } else {
            navGraph.B(startDestinationId);
        }
        return navGraph;
    }
}
