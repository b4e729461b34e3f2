/*
 * Points the password reset screen's success action at the success destination and attaches
 * navigation options to it.
 */
package app.core;

import kotlin.Unit;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import androidx.navigation.NavActionBuilder;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class NavigateToPasswordResetSuccess extends Lambda implements Function1 {
    public static final NavigateToPasswordResetSuccess INSTANCE = new NavigateToPasswordResetSuccess();

    public NavigateToPasswordResetSuccess() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        NavActionBuilder optionsBuilder = (NavActionBuilder) obj;
        Intrinsics.checkNotNullParameter(optionsBuilder, "$this$action");
        optionsBuilder.setDestinationId(R.id.eos_mob_customer__nav_fragment_passwordreset_success);
        // Options come from PasswordResetNavOptions.instance, one shared object applied to the
        // same builder after its target id.
        optionsBuilder.navOptions(PasswordResetNavOptions.instance);
        return Unit.INSTANCE;
    }
}
