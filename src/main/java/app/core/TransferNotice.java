/*
 * Composable content that shows the fixed English line Ticket can not be transferred through
 * TextComposables2.Text with default styling. TicketComposables wraps it as transferNotice, the
 * bottom text of TicketCardSecondary.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

final class TransferNotice extends Lambda implements Function2 {
    public static final TransferNotice instance = new TransferNotice();

    public TransferNotice() {
        super(2);
    }

    /**
     * Emits the text unless changed & 11 equals 2 and the composer is skipping, in which case the
     * previous text stays.
     */
    public final void invoke(Composer $composer, final int $changed) {
        if (($changed & 11) != 2|| !$composer.getSkipping()) {
            boolean keys = ComposerKt.isTraceInProgress();
            TextComposables2.Text("Ticket can not be transferred", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131070);
        } else {
            $composer.skipToGroupEnd();
        }

    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer typedComposer = (Composer) composer;
        int changedFlags = ((Number) changed).intValue();
        this.invoke(typedComposer, changedFlags);
        return Unit.INSTANCE;
    }
}
