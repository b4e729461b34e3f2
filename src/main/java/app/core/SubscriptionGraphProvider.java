/*
 * Resolves the back stack entry of the subscription navigation graph. The fragment's NavController
 * is looked up on every invoke.
 */
package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SubscriptionGraphProvider extends Lambda<NavBackStackEntry> implements Function0<NavBackStackEntry> {
    public final androidx.fragment.app.Fragment fragment;
    public final int navGraphId = R.id.eos_mob_subscription__nav_subscription_graph;

    public SubscriptionGraphProvider(androidx.fragment.app.Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final NavBackStackEntry invoke() {
        androidx.fragment.app.Fragment fragment = this.fragment;
        // Throws IllegalStateException when the fragment is not inside a NavHostFragment.
        NavController navController = NavHostFragment.findNavController(fragment);
        int i = this.navGraphId;
        // Throws IllegalArgumentException when the subscription graph is not on the back stack, so
        // invoke only while that graph is shown.
        return navController.getBackStackEntry(i);
    }
}
