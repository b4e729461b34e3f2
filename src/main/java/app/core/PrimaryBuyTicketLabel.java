/*
 * Content lambda for a primary button that shows the text "Buy ticket directly"; EosButtons wraps
 * it as primaryBuyTicketLabel for the row's wide buy button.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

final class PrimaryBuyTicketLabel extends Lambda implements Function3 {

    public static final PrimaryBuyTicketLabel INSTANCE = new PrimaryBuyTicketLabel();

    public PrimaryBuyTicketLabel() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ModifierProvider eosUiPrimaryButton = (ModifierProvider) obj;
        Composer primaryBuyTicketLabel = (Composer) obj2;
        int it = ((Number) obj3).intValue();
        // The button receiver must be non-null; a null receiver throws before anything is
        // composed.
        Intrinsics.checkNotNullParameter(eosUiPrimaryButton, "$this$EosUiPrimaryButton");
        // When the masked flags equal 16 and the composer is skipping, the text group is skipped
        // and the earlier output kept.
        if ((it & 0x51) == 16 && primaryBuyTicketLabel.getSkipping()) {
            primaryBuyTicketLabel.skipToGroupEnd();
        } else {
            boolean textKeys = ComposerKt.isTraceInProgress();
            ComposeInterop.text("Buy ticket directly", null, 0L, null, primaryBuyTicketLabel, 6, 14);
        }
        return Unit.INSTANCE;
    }
}
