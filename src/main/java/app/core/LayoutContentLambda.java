/*
 * Composable content that shows the toggle switch preview inside the preview host. It uses the
 * restart-group protocol: it skips when no change flags are set and the composer allows skipping,
 * and otherwise emits the preview. It then registers a new instance carrying its flags so the
 * scope can rerun it on recomposition.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

final class LayoutContentLambda extends Lambda implements Function2 {
    public final int changed;

    public LayoutContentLambda(int changed) {
        super(2);
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ComposerImpl restartGroup = composer.startRestartGroup(-46759834);

        // Skipping is allowed only when the updated flags are zero and the composer itself reports
        // skipping.
        if (flags == 0 && restartGroup.getSkipping()) {
            restartGroup.skipToGroupEnd();
        } else {
            ScreenDefaults$Companion companion = ScreenDefaults.Companion;
            TicketSelectorComposables.INSTANCE.getClass();
            PreviewHost.show(TicketSelectorComposables.ToggleSwitchPreview, restartGroup, 6);
        }

        RecomposeScopeImpl scope = restartGroup.endRestartGroup();
        if (scope != null) {
            // The rerun lambda is built with the computed flags, so a later recomposition starts
            // from the same change state.
            scope.block = new LayoutContentLambda(flags);
        }
        return Unit.INSTANCE;
    }
}
