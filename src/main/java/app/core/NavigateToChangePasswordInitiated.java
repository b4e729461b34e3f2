/*
 * Points the change-password fragment's confirmation action at the initiated screen inside the
 * nested graph, and attaches navigation options to it.
 */
package app.core;

import kotlin.Unit;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import androidx.navigation.NavActionBuilder;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class NavigateToChangePasswordInitiated extends Lambda implements Function1 {
    public static final NavigateToChangePasswordInitiated INSTANCE = new NavigateToChangePasswordInitiated();

    public NavigateToChangePasswordInitiated() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        NavActionBuilder optionsBuilder = (NavActionBuilder) obj;
        Intrinsics.checkNotNullParameter(optionsBuilder, "$this$action");
        optionsBuilder.setDestinationId(R.id.eos_mob_customer__nav_fragment_change_password_initiated);
        // Options are read from the shared ChangePasswordInitiatedNavOptions.INSTANCE, the same
        // object on every graph build, and set on the builder after its target.
        optionsBuilder.navOptions(ChangePasswordInitiatedNavOptions.INSTANCE);
        return Unit.INSTANCE;
    }
}
