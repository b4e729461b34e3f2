package app.core;

import androidx.fragment.app.Fragment;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.ArrayList;
import androidx.navigation.NavigatorProvider;
import kotlin.Unit;

/**
 * Stateless, so the single INSTANCE can be reused. Each call adds a nested permission graph to the
 * parent.
 */
final class PermissionNavGraphBuilder implements Listener11 {

    public static final PermissionNavGraphBuilder INSTANCE = new PermissionNavGraphBuilder();

    public PermissionNavGraphBuilder() {
        super();
    }

    @Override
    public final void buildGraph(NavGraphBuilder graphBuilder) {
        buildPermissionGraph(graphBuilder);
    }

    public final void buildPermissionGraph(NavGraphBuilder parent) {
        NavigatorProvider parentProvider = parent.provider;
        // The graph id comes first, then the permission fragment id that the graph starts at.
        NavGraphBuilder graphBuilder = new NavGraphBuilder(parentProvider, R.id.eos_mob_permission__nav_permission_graph,
                R.id.eos_mob_permission__nav_fragment_permission);
        NavigatorProvider provider = graphBuilder.provider;

        // The cast requires a FragmentNavigator to be registered under the name derived from its
        // class.
        FragmentNavigator navigator = (FragmentNavigator) provider.getNavigator(
                NavigatorProvider.Companion.getNameForClass(FragmentNavigator.class));
        KeyedMatcher permissionClass = ClassReference.getOrCreateKotlinClass(PermissionFragment.class);
        FragmentDestinationBuilder permissionDestination = new FragmentDestinationBuilder(navigator,
                R.id.eos_mob_permission__nav_fragment_permission, null);
        permissionDestination.fragmentClass = (KotlinClass<? extends Fragment>) (KotlinClass) permissionClass;
        // Placeholder text meant to be filled from the PERMISSION_TITLE argument declared below.
        permissionDestination.title = "{PERMISSION_TITLE}";
        permissionDestination.argument("PERMISSION_TITLE", argument -> {
            ((StateResetter) argument).reset();
            return Unit.INSTANCE;
        });
        // This action targets the permission fragment itself and uses NavOptionsLambda for its
        // options.
        permissionDestination.addAction(R.id.eos_mob_permission__nav_action_fragment_permission_to_fragment_permission, action -> {
            OptionsBuilder optionsBuilder = (OptionsBuilder) action;
            // counter holds the id of the destination this action leads to.
            optionsBuilder.counter = R.id.eos_mob_permission__nav_fragment_permission;
            optionsBuilder.configure(NavOptionsLambda.INSTANCE);
            return Unit.INSTANCE;
        });
        // This action leads to the failure fragment and uses its own options lambda.
        permissionDestination.addAction(R.id.eos_mob_permission__nav_action_fragment_permission_to_fragment_permission_failure, action -> {
            OptionsBuilder optionsBuilder = (OptionsBuilder) action;
            optionsBuilder.counter = R.id.eos_mob_permission__nav_fragment_permission_failure;
            optionsBuilder.configure(FailureNavOptionsLambda.INSTANCE);
            return Unit.INSTANCE;
        });
        // Both destinations go into the nested graph's nodes. The nested graph is added to the
        // parent only after both are in.
        ArrayList nodes = graphBuilder.nodes;
        nodes.add(permissionDestination.build());

        // Same lookup as above, repeated for the failure destination.
        FragmentNavigator failureNavigator = (FragmentNavigator) provider.getNavigator(
                NavigatorProvider.Companion.getNameForClass(FragmentNavigator.class));
        KeyedMatcher failureClass = ClassReference.getOrCreateKotlinClass(PermissionFailureFragment.class);
        FragmentDestinationBuilder failureDestination = new FragmentDestinationBuilder(failureNavigator,
                R.id.eos_mob_permission__nav_fragment_permission_failure, null);
        failureDestination.fragmentClass = (KotlinClass<? extends Fragment>) (KotlinClass) failureClass;
        failureDestination.title = "{PERMISSION_TITLE}";
        failureDestination.argument("PERMISSION_TITLE", argument -> {
            ((StateResetter) argument).reset();
            return Unit.INSTANCE;
        });
        nodes.add(failureDestination.build());

        // Built last, so the nested graph contains both destinations before the parent receives
        // it.
        parent.nodes.add(((NavDestinationBuilder) graphBuilder).build());
    }
}
