/*
 * Row content for a primary button that shows the subscription detail sheet button string in upper
 * case.
 */
package app.core;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

final class SubscriptionButtonContent extends Lambda implements Function3 {
    public static final SubscriptionButtonContent INSTANCE = new SubscriptionButtonContent();

    public SubscriptionButtonContent() {
        super(3);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        RowScope eosUiPrimaryButton = (RowScope) p1;
        Composer composer = (Composer) p2;
        int intValue = ((Number) p3).intValue();
        Intrinsics.checkNotNullParameter(eosUiPrimaryButton, "$this$EosUiPrimaryButton");
        // Mask 81 keeps the change bits, and 16 means nothing changed. p3 = 16 gives 16 & 81 = 16,
        // so the group may be skipped; p3 = 17 gives 17 and recomposes.
        if ((intValue & 81) != 16 || !composer.getSkipping()) {
            boolean composeKeys = ComposerKt.isTraceInProgress();
            // The string is read through the composer, so it follows the current resource
            // configuration.
            String label = androidx.compose.ui.res.StringResources_androidKt.stringResource(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_mob_subscription__detail_sheet_button, composer, 0);
            // Locale.ROOT keeps the upper-casing the same for every device language, so an i does
            // not become a dotted capital under Turkish rules.
            String upperCase = label.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            ComposeInterop.text(upperCase, null, 0L, null, composer, 0, 14);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
