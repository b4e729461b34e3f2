/*
 * Sets the target of the change-email screen's password-reset action to the password reset id in
 * the outer graph; the shared INSTANCE holds no state.
 */
package app.core;

import kotlin.Unit;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import androidx.navigation.NavActionBuilder;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class NavigateFromChangeEmailToPasswordReset extends Lambda implements Function1 {
    public static final NavigateFromChangeEmailToPasswordReset INSTANCE = new NavigateFromChangeEmailToPasswordReset();

    public NavigateFromChangeEmailToPasswordReset() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        NavActionBuilder optionsBuilder = (NavActionBuilder) obj;
        Intrinsics.checkNotNullParameter(optionsBuilder, "$this$action");
        // The change-password lambda sets the same id, so both flows end on one password reset
        // destination.
        optionsBuilder.setDestinationId(R.id.eos_mob_customer__nav_fragment_passwordreset);
        return Unit.INSTANCE;
    }
}
