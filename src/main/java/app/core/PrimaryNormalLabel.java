/*
 * Content lambda for a primary button showing the label "I AM A NORMAL BUTTON". EosButtons wraps
 * it as primaryNormalButton, the first button in the primary toggle column, whose click action is
 * a ToggleStateAction over that column's state.
 */
package app.core;

import androidx.compose.runtime.Composer;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

final class PrimaryNormalLabel extends Lambda implements Function3 {

    public static final PrimaryNormalLabel INSTANCE = new PrimaryNormalLabel();

    public PrimaryNormalLabel() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ModifierProvider eosUiPrimaryButton = (ModifierProvider) obj;
        Composer primaryNormalLabel = (Composer) obj2;
        int it = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(eosUiPrimaryButton, "$this$EosUiPrimaryButton");
        // With masked flags equal to 16 and the composer skipping, nothing is recomposed and the
        // earlier label stays.
        if ((it & 0x51) == 16 && primaryNormalLabel.getSkipping()) {
            primaryNormalLabel.skipToGroupEnd();
        } else {
            boolean textKeys = ComposerKt.isTraceInProgress();
            // Locale.ROOT makes the uppercasing independent of the device locale; the result is "I
            // AM A NORMAL BUTTON".
            String label = "I am a normal button".toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(label, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            ComposeInterop.text(label, null, 0L, null, primaryNormalLabel, 0, 14);
        }
        return Unit.INSTANCE;
    }
}
