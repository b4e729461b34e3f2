/*
 * Compose restart-scope lambda that draws TicketComposables.ticketCardSecondary inside
 * ThemedContent. It registers a fresh copy of itself for the next recomposition.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

final class PlaceholderContent extends Lambda implements Function2 {
    /**
     * flags holds the change flags to reuse when the scope restarts.
     */
    public final int flags;

    public PlaceholderContent(int flags) {
        super(2);
        this.flags = flags;
    }

    // callback for invoke operator
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer stateMachineApi = (Composer) composer;
        ((Number) changed).intValue();
        // Bit 0 is set on the stored flags before updateChangedFlags; the value passed in as
        // changed is read but not used.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Composer composerImpl = stateMachineApi.startRestartGroup(1837454314);
        // The body is skipped only when the updated flags are zero and the composer allows
        // skipping.
        if (updatedFlags == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            boolean keys = ComposerKt.isTraceInProgress();
            TicketComposables.instance.getClass();
            ThemedContentKt2.ThemedContent((kotlin.jvm.functions.Function2) TicketComposables.ticketCardSecondary, composerImpl, 6);
        }

        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The next restart gets the flags computed on this pass.
            scope.updateScope(new PlaceholderContent(updatedFlags));
        }

        return Unit.INSTANCE;
    }
}
