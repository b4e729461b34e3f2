/*
 * Content lambda for a primary button showing the label "I AM A LOADING BUTTON". EosButtons wraps
 * it as primaryLoadingButton, the second button in the primary toggle column, whose loading flag
 * follows that column's remembered state.
 */
package app.core;

import androidx.compose.runtime.Composer;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

final class PrimaryLoadingLabel extends Lambda implements Function3 {

    public static final PrimaryLoadingLabel INSTANCE = new PrimaryLoadingLabel();

    public PrimaryLoadingLabel() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ModifierProvider eosUiPrimaryButton = (ModifierProvider) obj;
        Composer primaryLoadingLabel = (Composer) obj2;
        int it = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(eosUiPrimaryButton, "$this$EosUiPrimaryButton");
        // A receiver that passes the check is still skipped when the masked flags equal 16 and the
        // composer is skipping.
        if ((it & 0x51) == 16 && primaryLoadingLabel.getSkipping()) {
            primaryLoadingLabel.skipToGroupEnd();
        } else {
            boolean textKeys = ComposerKt.isTraceInProgress();
            String label = "I am a loading button".toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(label, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            ComposeInterop.text(label, null, 0L, null, primaryLoadingLabel, 0, 14);
        }
        return Unit.INSTANCE;
    }
}
