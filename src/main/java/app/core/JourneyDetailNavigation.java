/*
 * Function reference bound to a JourneyListFragment2 that, given a journey list item, navigates to
 * that journey's detail route. It runs only when the fragment's navigation helper grants a start.
 * Nothing is returned but Unit.
 */
package app.core;

import androidx.navigation.fragment.NavHostFragment;
import de.rendavia.mobility.core.ui.SafeNavigationHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

final class JourneyDetailNavigation extends FunctionReferenceImpl implements Function1 {
    // Opens the detail screen of the selected journey.
    @Override
    public final Object invoke(Object argument) {
        // The cast throws ClassCastException for any argument that is not a
        // JourneyListItem.Journey.
        JourneyListItem.Journey journey = (JourneyListItem.Journey) argument;
        Intrinsics.checkNotNullParameter(journey, "");
        JourneyListFragment2 owner = (JourneyListFragment2) this.receiver;
        KProperty<Object>[] properties = JourneyListFragment2.delegatedProperties;
        SafeNavigationHelper safeNavigationHelper = (SafeNavigationHelper) owner.safeNavigationHelper.getValue();
        // If tryStartNavigation returns false, nothing is navigated, which keeps rapid repeated
        // taps from pushing the detail screen more than once.
        if (safeNavigationHelper.tryStartNavigation()) {
            // The route is built from the journey id, so id 42 gives "fragment_journey_detail/42".
            NavHostFragment.findNavController(owner).navigate("fragment_journey_detail/" + journey.id);
        }
        return Unit.INSTANCE;
    }

    public JourneyDetailNavigation(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
