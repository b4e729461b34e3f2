/*
 * Points the account screen's profile action at the profile destination, which carries most of
 * this section's outgoing actions.
 */
package app.core;

import kotlin.Unit;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import androidx.navigation.NavActionBuilder;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class NavigateToProfile extends Lambda implements Function1 {
    public static final NavigateToProfile INSTANCE = new NavigateToProfile();

    public NavigateToProfile() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        NavActionBuilder optionsBuilder = (NavActionBuilder) obj;
        // A null builder throws here before the target id is set.
        Intrinsics.checkNotNullParameter(optionsBuilder, "$this$action");
        optionsBuilder.setDestinationId(R.id.eos_mob_customer__nav_fragment_profile);
        return Unit.INSTANCE;
    }
}
