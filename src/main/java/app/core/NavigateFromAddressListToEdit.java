/*
 * Sets the target of the address list's edit action to the address editor id; a single stateless
 * instance is shared through INSTANCE.
 */
package app.core;

import kotlin.Unit;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import androidx.navigation.NavActionBuilder;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class NavigateFromAddressListToEdit extends Lambda implements Function1 {
    public static final NavigateFromAddressListToEdit INSTANCE = new NavigateFromAddressListToEdit();

    public NavigateFromAddressListToEdit() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        NavActionBuilder optionsBuilder = (NavActionBuilder) obj;
        // A null argument throws here, naming the receiver, before the destination is set.
        Intrinsics.checkNotNullParameter(optionsBuilder, "$this$action");
        optionsBuilder.setDestinationId(R.id.eos_mob_customer__nav_fragment_address_edit);
        return Unit.INSTANCE;
    }
}
