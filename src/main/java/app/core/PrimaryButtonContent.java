/*
 * Composable content for a primary button that shows the continue-button string resource in upper
 * case as a Text.
 */
package app.core;

import java.util.Locale;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

final class PrimaryButtonContent extends Lambda implements Function3 {
    public static final PrimaryButtonContent INSTANCE = new PrimaryButtonContent();

    public PrimaryButtonContent() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ModifierProvider modifierProvider = (ModifierProvider) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // A null receiver throws at once, before anything is composed.
        Intrinsics.checkNotNullParameter(modifierProvider, "$this$EosUiPrimaryButton");
        // The body runs unless the masked flags equal 16 and the composer can skip; in that case
        // the group is skipped.
        if ((intValue & 81) != 16 || !composer.getSkipping()) {
            boolean keys = ComposerKt.isTraceInProgress();
            // Locale.ROOT makes the upper-casing independent of the device locale, so letters such
            // as i map the same way everywhere.
            String upperCase = androidx.compose.ui.res.StringResources_androidKt.stringResource(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_mob_permission__permission_continue_button, composer, 0).toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            // Only the text is given; the null and zero arguments, together with the final mask,
            // leave the rest to Text's defaults.
            TextComposables2.Text(upperCase, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
