package app.core;

import androidx.navigation.NavOptionsBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Navigation options that pop the back stack up to the delete-profile destination, using the pop-up
 * options from PopUpToConfigurer.
 */
final class DeleteProfileSuccessNavOptions extends Lambda implements Function1 {
    public static final DeleteProfileSuccessNavOptions INSTANCE = new DeleteProfileSuccessNavOptions();

    public DeleteProfileSuccessNavOptions() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        NavOptionsBuilder builder = (NavOptionsBuilder) o;
        builder.popUpTo(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.eos_mob_customer__nav_fragment_delete_profile,
                PopUpToConfigurer.INSTANCE);
        return Unit.INSTANCE;
    }
}
