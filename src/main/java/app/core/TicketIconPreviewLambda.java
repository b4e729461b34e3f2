/*
 * Draws the ticket icon as a restartable Compose group. It starts a group with a fixed key and,
 * unless the composer may skip, renders TicketComposables.ticketIcon through IconComposables.Icon.
 * After the group ends, it registers a new instance carrying the updated change flags as the
 * scope's restart lambda.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

final class TicketIconPreviewLambda extends Lambda implements Function2 {
    public final int $$changed;

    public TicketIconPreviewLambda(int i) {
        super(2);
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object value_ex, Object obj) {
        Composer parent = (Composer) value_ex;
        ((Number) obj).intValue();
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Composer composer = parent.startRestartGroup(-482461066);
        // The body runs when any flag is set or the composer is not skipping; otherwise
        // skipToGroupEnd keeps the group's previous output.
        if (updateChangedFlags != 0 || !composer.getSkipping()) {
            boolean composables = ComposerKt.isTraceInProgress();
            TicketComposables.INSTANCE.getClass();
            IconComposables.Icon(TicketComposables.ticketIcon, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // A fresh instance is needed because the restart lambda must carry the flags computed
            // for this pass.
            scope.updateScope(new TicketIconPreviewLambda(updateChangedFlags));
        }
        return Unit.INSTANCE;
    }
}
