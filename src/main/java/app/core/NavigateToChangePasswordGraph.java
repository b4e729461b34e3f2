/*
 * Points the profile's change-password action at the nested graph id instead of a fragment id, so
 * navigation enters that graph at its start destination.
 */
package app.core;

import kotlin.Unit;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import androidx.navigation.NavActionBuilder;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class NavigateToChangePasswordGraph extends Lambda implements Function1 {
    public static final NavigateToChangePasswordGraph INSTANCE = new NavigateToChangePasswordGraph();

    public NavigateToChangePasswordGraph() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        NavActionBuilder optionsBuilder = (NavActionBuilder) obj;
        Intrinsics.checkNotNullParameter(optionsBuilder, "$this$action");
        // This id must equal the one given to the nested NavGraphBuilder, or the action's target
        // does not match that graph.
        optionsBuilder.setDestinationId(R.id.eos_mob_customer__nav_graph_change_password);
        return Unit.INSTANCE;
    }
}
