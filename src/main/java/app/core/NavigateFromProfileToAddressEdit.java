/*
 * Sets the target of the profile's direct address-edit action to the editor id, the same id the
 * address list's action reaches; INSTANCE is the shared, stateless copy.
 */
package app.core;

import kotlin.Unit;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import androidx.navigation.NavActionBuilder;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class NavigateFromProfileToAddressEdit extends Lambda implements Function1 {
    public static final NavigateFromProfileToAddressEdit INSTANCE = new NavigateFromProfileToAddressEdit();

    public NavigateFromProfileToAddressEdit() {
        // Arity 1: the lambda takes only the action builder.
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        NavActionBuilder optionsBuilder = (NavActionBuilder) obj;
        Intrinsics.checkNotNullParameter(optionsBuilder, "$this$action");
        optionsBuilder.setDestinationId(R.id.eos_mob_customer__nav_fragment_address_edit);
        return Unit.INSTANCE;
    }
}
