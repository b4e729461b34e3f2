/*
 * Singleton contributor that adds a nested permission navigation graph to a parent graph.
 * contribute delegates to buildPermissionGraph. That method builds a child graph on the parent's
 * navigator provider, adds the permission fragment destination as the start destination along with
 * a failure fragment destination, and then attaches the finished child to the parent. Both
 * destinations take a string title argument, and the permission destination defines actions to
 * itself and to the failure screen.
 */
package app.core;

import androidx.fragment.app.Fragment;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavType;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

final class PermissionNavGraphBuilder implements NavGraphContributor {

    public static final PermissionNavGraphBuilder INSTANCE = new PermissionNavGraphBuilder();

    public PermissionNavGraphBuilder() {
        super();
    }

    @Override
    public final void contribute(NavGraphBuilder graphBuilder) {
        buildPermissionGraph(graphBuilder);
    }

    public final void buildPermissionGraph(NavGraphBuilder parent) {
        NavigatorProvider parentProvider = parent.getProvider();
        // Uses the parent's navigator provider so that navigators registered on the parent are
        // found. The last id is the start destination, so the permission fragment opens first.
        NavGraphBuilder graphBuilder = new NavGraphBuilder(parentProvider, R.id.eos_mob_permission__nav_permission_graph,
                R.id.eos_mob_permission__nav_fragment_permission);
        NavigatorProvider provider = graphBuilder.getProvider();

        // The lookup requires a FragmentNavigator to be registered under the name derived from its
        // class.
        FragmentNavigator navigator = provider.getNavigator(FragmentNavigator.class);
        FragmentNavigatorDestinationBuilder permissionDestination = new FragmentNavigatorDestinationBuilder(navigator,
                R.id.eos_mob_permission__nav_fragment_permission, Reflection.getOrCreateKotlinClass(PermissionFragment.class));
        // The braces refer to the argument of the same name declared next.
        permissionDestination.setLabel("{PERMISSION_TITLE}");
        permissionDestination.argument("PERMISSION_TITLE", argument -> {
            // The title argument is declared as a string, so callers must supply a String value
            // under PERMISSION_TITLE.
            argument.setType(NavType.StringType);
            return Unit.INSTANCE;
        });
        permissionDestination.action(R.id.eos_mob_permission__nav_action_fragment_permission_to_fragment_permission, action -> {
            // The destination id is the id of the destination this action leads to.
            action.setDestinationId(R.id.eos_mob_permission__nav_fragment_permission);
            // This action leads back to the same permission destination, using NavOptionsLambda
            // for its options.
            action.navOptions(NavOptionsLambda.INSTANCE);
            return Unit.INSTANCE;
        });
        permissionDestination.action(R.id.eos_mob_permission__nav_action_fragment_permission_to_fragment_permission_failure, action -> {
            // This action leads to the failure destination in the same graph, using its own
            // options lambda.
            action.setDestinationId(R.id.eos_mob_permission__nav_fragment_permission_failure);
            action.navOptions(FailureNavOptionsLambda.INSTANCE);
            return Unit.INSTANCE;
        });
        // Both destinations go into the nested graph. The nested graph is added to the parent only
        // after both are in.
        graphBuilder.destination(permissionDestination);

        // The failure destination needs the same FragmentNavigator registration as the permission
        // destination.
        FragmentNavigator failureNavigator = provider.getNavigator(FragmentNavigator.class);
        FragmentNavigatorDestinationBuilder failureDestination = new FragmentNavigatorDestinationBuilder(failureNavigator,
                R.id.eos_mob_permission__nav_fragment_permission_failure, Reflection.getOrCreateKotlinClass(PermissionFailureFragment.class));
        failureDestination.setLabel("{PERMISSION_TITLE}");
        failureDestination.argument("PERMISSION_TITLE", argument -> {
            argument.setType(NavType.StringType);
            return Unit.INSTANCE;
        });
        graphBuilder.destination(failureDestination);

        // Attaching the child graph must come last: the builder produces the graph from the
        // destinations it holds at this point.
        parent.destination(graphBuilder);
    }
}
