/*
 * Points the profile's personal-data action at the personal data destination through one shared
 * stateless instance.
 */
package app.core;

import kotlin.Unit;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import androidx.navigation.NavActionBuilder;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class NavigateToPersonalData extends Lambda implements Function1 {
    public static final NavigateToPersonalData INSTANCE = new NavigateToPersonalData();

    public NavigateToPersonalData() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        NavActionBuilder optionsBuilder = (NavActionBuilder) obj;
        // A null builder fails this check, naming the receiver, before any id is set.
        Intrinsics.checkNotNullParameter(optionsBuilder, "$this$action");
        optionsBuilder.setDestinationId(R.id.eos_mob_customer__nav_fragment_personal_data);
        return Unit.INSTANCE;
    }
}
