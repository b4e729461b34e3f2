/*
 * Points the delete-profile screen's success action at the success destination and, unlike the
 * plain target lambdas, attaches navigation options.
 */
package app.core;

import kotlin.Unit;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import androidx.navigation.NavActionBuilder;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class NavigateToDeleteProfileSuccess extends Lambda implements Function1 {
    public static final NavigateToDeleteProfileSuccess INSTANCE = new NavigateToDeleteProfileSuccess();

    public NavigateToDeleteProfileSuccess() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        NavActionBuilder optionsBuilder = (NavActionBuilder) obj;
        Intrinsics.checkNotNullParameter(optionsBuilder, "$this$action");
        optionsBuilder.setDestinationId(R.id.eos_mob_customer__nav_fragment_delete_profile_success);
        // The options come from the shared DeleteProfileSuccessNavOptions.INSTANCE and are applied
        // to the same builder after the target is set.
        optionsBuilder.navOptions(DeleteProfileSuccessNavOptions.INSTANCE);
        return Unit.INSTANCE;
    }
}
