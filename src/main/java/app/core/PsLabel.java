/*
 * Composable content for an EosUiTicketScope receiver that shows the fixed text PS through
 * ComposeInterop.text. TicketComposables wraps it as psLabel, the icon slot of MobileTicketCard.
 * The object form casts its arguments and delegates to the typed invoke.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

final class PsLabel extends Lambda implements Function3 {
    public static final PsLabel instance = new PsLabel();

    public PsLabel() {
        super(3);
    }

    /**
     * Throws if the receiver is null. Runs when changed & 81 differs from 16 or the composer is
     * not skipping; with $changed 16 and a skipping composer, the previous output is kept.
     */
    public final void invoke(final EosUiTicketScope $this$EosUiTicket, Composer $composer, final int $changed) {

        Intrinsics.checkNotNullParameter($this$EosUiTicket, "$this$EosUiTicket");
        if (($changed & 81) != 16 || !$composer.getSkipping()) {
            boolean keys = ComposerKt.isTraceInProgress();
            ComposeInterop.text("PS", null, 0L, null, $composer, 6, 14);
        } else {
            $composer.skipToGroupEnd();
        }

    }

    /**
     * Unboxes changed with intValue, delegates, and returns Unit.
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
