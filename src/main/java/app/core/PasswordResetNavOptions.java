/*
 * Singleton navigation-options block that pops the back stack up to the password-reset
 * destination, configuring the pop with PopUpToConfigurer.
 */
package app.core;

import androidx.navigation.NavOptionsBuilder;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PasswordResetNavOptions extends Lambda implements Function1 {
    /**
     * The block keeps no state, so one shared instance serves every caller.
     */
    public static final PasswordResetNavOptions instance = new PasswordResetNavOptions();

    public PasswordResetNavOptions() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        final NavOptionsBuilder navOptions = (NavOptionsBuilder) obj;
        Intrinsics.checkNotNullParameter(navOptions, "$this$navOptions");
        navOptions.popUpTo(R.id.eos_mob_customer__nav_fragment_passwordreset, PopUpToConfigurer.INSTANCE);
        return Unit.INSTANCE;
    }
}
