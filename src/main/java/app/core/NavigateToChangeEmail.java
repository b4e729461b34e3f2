/*
 * Points the profile's change-email action at the change-email destination; the stateless INSTANCE
 * is reused for every graph build.
 */
package app.core;

import kotlin.Unit;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import androidx.navigation.NavActionBuilder;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class NavigateToChangeEmail extends Lambda implements Function1 {
    public static final NavigateToChangeEmail INSTANCE = new NavigateToChangeEmail();

    public NavigateToChangeEmail() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        NavActionBuilder optionsBuilder = (NavActionBuilder) obj;
        // Rejects a null builder, naming the receiver, before setting the id.
        Intrinsics.checkNotNullParameter(optionsBuilder, "$this$action");
        optionsBuilder.setDestinationId(R.id.eos_mob_customer__nav_fragment_change_email);
        return Unit.INSTANCE;
    }
}
