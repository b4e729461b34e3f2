/*
 * Supplies the journey navigation graph as a Listener11 callback that, on onEvent, registers a
 * journey list fragment and a journey detail fragment on the given NavGraphBuilder. The detail
 * route embeds a {journeyId} path segment whose argument is set up by JourneyDetailArgument. The
 * Context passed to createNavGraph is captured and used for the destination labels only when
 * onEvent runs.
 */
package app.core;

import android.content.Context;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.ArrayList;
import kotlin.reflect.KClass;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder;
import kotlin.jvm.internal.Reflection;

public interface JourneyNavGraph {

    /**
     * Lets callers reach the singleton through the interface.
     */
    JourneyNavGraphs INSTANCE = JourneyNavGraphs.INSTANCE;

    static final class JourneyNavGraphs {
        public static final JourneyNavGraphs INSTANCE = new JourneyNavGraphs();

        public static Listener11 createNavGraph(Context context) {
            return new Listener11() {
                @Override
                public final void onEvent(NavGraphBuilder navGraphBuilder) {
                    addDestinations(navGraphBuilder);
                }

                // Adds the journey list and journey detail fragment destinations.
                public final void addDestinations(NavGraphBuilder navGraphBuilder) {
                    NavigatorProvider provider = navGraphBuilder.getProvider();
                    // Fails at once if the builder has no provider, before any destination is
                    // added.
                    provider.getClass();
                    androidx.navigation.fragment.FragmentNavigator listNavigator = provider.getNavigator(androidx.navigation.fragment.FragmentNavigator.class);
                    KClass listFragmentClass = Reflection.getOrCreateKotlinClass(JourneyListFragment2.class);
                    FragmentNavigatorDestinationBuilder destinationBuilder = new FragmentNavigatorDestinationBuilder(listNavigator, "fragment_journey_list", (KClass<? extends androidx.fragment.app.Fragment>) listFragmentClass);
                    destinationBuilder.setLabel(context.getText(R.string.eos_mob_journey__title_my_journey));
                    navGraphBuilder.destination(destinationBuilder);

                    androidx.navigation.fragment.FragmentNavigator detailNavigator = provider.getNavigator(androidx.navigation.fragment.FragmentNavigator.class);
                    KClass detailFragmentClass = Reflection.getOrCreateKotlinClass(JourneyDetailFragment.class);
                    // {journeyId} must match the argument name given to argument() below, or the
                    // path value is not bound to it.
                    FragmentNavigatorDestinationBuilder destinationBuilder2 = new FragmentNavigatorDestinationBuilder(detailNavigator, "fragment_journey_detail/{journeyId}", (KClass<? extends androidx.fragment.app.Fragment>) detailFragmentClass);
                    destinationBuilder2.setLabel(context.getText(R.string.eos_mob_journey__title_journey_detail));
                    // Sets the string type and the non-null flag for journeyId.
                    destinationBuilder2.argument("journeyId", JourneyDetailArgument.INSTANCE);
                    navGraphBuilder.destination(destinationBuilder2);
                }
            };
        }
    }
}
