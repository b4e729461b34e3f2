/*
 * Points the profile's preferences action at the preferences destination; the shared INSTANCE
 * carries no state, so every build gets the same behaviour.
 */
package app.core;

import kotlin.Unit;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import androidx.navigation.NavActionBuilder;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class NavigateToPreferences extends Lambda implements Function1 {
    public static final NavigateToPreferences INSTANCE = new NavigateToPreferences();

    public NavigateToPreferences() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        NavActionBuilder optionsBuilder = (NavActionBuilder) obj;
        Intrinsics.checkNotNullParameter(optionsBuilder, "$this$action");
        optionsBuilder.setDestinationId(R.id.eos_mob_customer__nav_fragment_preferences);
        // Returns Unit, as Function1 requires an object result even though the work is done on the
        // builder.
        return Unit.INSTANCE;
    }
}
