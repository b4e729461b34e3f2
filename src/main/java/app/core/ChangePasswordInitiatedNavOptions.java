package app.core;

import androidx.navigation.NavOptionsBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Navigation options that pop the back stack up to the change-password destination, using the pop-up
 * options from PopUpToConfigurer.
 */
final class ChangePasswordInitiatedNavOptions extends Lambda implements Function1 {
    public static final ChangePasswordInitiatedNavOptions INSTANCE = new ChangePasswordInitiatedNavOptions();

    public ChangePasswordInitiatedNavOptions() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        NavOptionsBuilder builder = (NavOptionsBuilder) o;
        builder.popUpTo(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.eos_mob_customer__nav_fragment_change_password,
                PopUpToConfigurer.INSTANCE);
        return Unit.INSTANCE;
    }
}
