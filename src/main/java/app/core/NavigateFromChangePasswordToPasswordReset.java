/*
 * Sets the target of the change-password screen's password-reset action; the id names a
 * destination registered outside the nested change-password graph.
 */
package app.core;

import kotlin.Unit;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import androidx.navigation.NavActionBuilder;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class NavigateFromChangePasswordToPasswordReset extends Lambda implements Function1 {
    public static final NavigateFromChangePasswordToPasswordReset INSTANCE = new NavigateFromChangePasswordToPasswordReset();

    public NavigateFromChangePasswordToPasswordReset() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument other than a NavActionBuilder fails this cast; a null passes the cast and
        // is rejected on the next line.
        NavActionBuilder optionsBuilder = (NavActionBuilder) obj;
        Intrinsics.checkNotNullParameter(optionsBuilder, "$this$action");
        optionsBuilder.setDestinationId(R.id.eos_mob_customer__nav_fragment_passwordreset);
        return Unit.INSTANCE;
    }
}
