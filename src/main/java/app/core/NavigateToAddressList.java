/*
 * Points the profile's address-list action at the address list destination, through one shared
 * stateless instance that every graph build reuses.
 */
package app.core;

import kotlin.Unit;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import androidx.navigation.NavActionBuilder;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class NavigateToAddressList extends Lambda implements Function1 {
    public static final NavigateToAddressList INSTANCE = new NavigateToAddressList();

    public NavigateToAddressList() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        NavActionBuilder optionsBuilder = (NavActionBuilder) obj;
        Intrinsics.checkNotNullParameter(optionsBuilder, "$this$action");
        optionsBuilder.setDestinationId(R.id.eos_mob_customer__nav_fragment_address_list);
        // Returns Unit because the builder is configured by side effect, not through a return
        // value.
        return Unit.INSTANCE;
    }
}
