/*
 * Acts as a one-argument function on a NavOptionsBuilder: it pops the back stack up to the
 * change-email fragment destination, configured by PopUpToConfigurer, and returns Unit; a shared
 * instance is provided.
 */
package app.core;

import androidx.navigation.NavOptionsBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ChangeEmailNavOptions extends Lambda implements Function1 {
    public static final ChangeEmailNavOptions instance = new ChangeEmailNavOptions();

    public ChangeEmailNavOptions() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        NavOptionsBuilder builder = (NavOptionsBuilder) o;
        builder.popUpTo(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.eos_mob_customer__nav_fragment_change_email,
                PopUpToConfigurer.INSTANCE);
        return Unit.INSTANCE;
    }
}
