/*
 * Content lambda for an outlined secondary button showing the label "I AM DISABLED". EosButtons
 * wraps it as secondaryDisabledButton, the third button in the secondary toggle column.
 */
package app.core;

import androidx.compose.runtime.Composer;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

final class SecondaryDisabledLabel extends Lambda implements Function3 {

    public static final SecondaryDisabledLabel INSTANCE = new SecondaryDisabledLabel();

    public SecondaryDisabledLabel() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ModifierProvider eosUiSecondaryButton = (ModifierProvider) obj;
        Composer secondaryDisabledLabel = (Composer) obj2;
        int it = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(eosUiSecondaryButton, "$this$EosUiSecondaryButton");
        // Skipped without recomposing when the masked flags equal 16 and the composer reports
        // skipping.
        if ((it & 0x51) == 16 && secondaryDisabledLabel.getSkipping()) {
            secondaryDisabledLabel.skipToGroupEnd();
        } else {
            boolean textKeys = ComposerKt.isTraceInProgress();
            // Uppercasing with Locale.ROOT keeps "I AM DISABLED" fixed; a Turkish default locale
            // would otherwise turn its lowercase i into a dotted capital.
            String label = "I am disabled".toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(label, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            ComposeInterop.text(label, null, 0L, null, secondaryDisabledLabel, 0, 14);
        }
        return Unit.INSTANCE;
    }
}
