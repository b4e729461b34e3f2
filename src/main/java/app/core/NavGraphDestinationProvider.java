/*
 * Function that, each time it is invoked, looks up the destination
 * R.id.eos_mob_customer__nav_graph_change_password in the given fragment's NavController.
 */
package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NavGraphDestinationProvider extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;
    public final int destinationId;

    public NavGraphDestinationProvider(androidx.fragment.app.Fragment fragment) {
        super(0);
        this.fragment = fragment;
        this.destinationId = R.id.eos_mob_customer__nav_graph_change_password;
    }

    @Override
    public final Object invoke() {
        // findNavController throws if the fragment is not inside a navigation host, so invoke must
        // run only after the fragment is attached to one; findDestination returns null when the id
        // is not in the graph.
        NavController navigation = FragmentKt.findNavController(this.fragment);
        return navigation.findDestination(this.destinationId);
    }
}
