/*
 * Composable content for an EosUiTicketScope receiver that draws the error-border drawable as an
 * icon through ComposeInterop.icon. It skips its group when allowed. TicketComposables wraps it as
 * errorIcon, which TicketCardTitle uses as the card icon; the three-argument object form casts and
 * delegates.
 */
package app.core;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.PainterResources_androidKt;

final class ErrorIcon extends Lambda implements Function3 {
    public static final ErrorIcon instance = new ErrorIcon();

    public ErrorIcon() {
        super(3);
    }

    /**
     * The receiver must be non-null, or checkNotNullParameter throws. Here the mask is 81 and the
     * skip value is 16: $changed 16 with a skipping composer skips, while 0 gives 0 and always
     * draws.
     */
    public final void invoke(final EosUiTicketScope $this$EosUiTicket, Composer $composer, final int $changed) {
        Intrinsics.checkNotNullParameter($this$EosUiTicket, "$this$EosUiTicket");
        if (($changed & 81) != 16 || !$composer.getSkipping()) {
            boolean keys = ComposerKt.isTraceInProgress();
            ComposeInterop.icon(PainterResources_androidKt.painterResource(eos.uptrade.ui_components.R.drawable.eos_ui_ic_error_border, $composer, 0), null, null, 0L, $composer, 56, 12);
        } else {
            $composer.skipToGroupEnd();
        }

    }

    /**
     * Wrong argument types fail with ClassCastException; changed may be any Number and is narrowed
     * with intValue.
     */
    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        EosUiTicketScope typedScope = (EosUiTicketScope) scope;
        Composer typedComposer = (Composer) composer;
        int changedFlags = ((Number) changed).intValue();
        this.invoke(typedScope, typedComposer, changedFlags);
        return Unit.INSTANCE;
    }
}
