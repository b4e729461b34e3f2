/*
 * Points the change-email screen's confirmation action at the initiated screen and, unlike the
 * plain target lambdas, also hands the builder navigation options.
 */
package app.core;

import kotlin.Unit;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import androidx.navigation.NavActionBuilder;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class NavigateToChangeEmailInitiated extends Lambda implements Function1 {
    public static final NavigateToChangeEmailInitiated INSTANCE = new NavigateToChangeEmailInitiated();

    public NavigateToChangeEmailInitiated() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        NavActionBuilder optionsBuilder = (NavActionBuilder) obj;
        Intrinsics.checkNotNullParameter(optionsBuilder, "$this$action");
        optionsBuilder.setDestinationId(R.id.eos_mob_customer__nav_fragment_change_email_initiated);
        // The options come from the shared ChangeEmailNavOptions.instance, so every build of the
        // graph uses the same configuration.
        optionsBuilder.navOptions(ChangeEmailNavOptions.instance);
        return Unit.INSTANCE;
    }
}
