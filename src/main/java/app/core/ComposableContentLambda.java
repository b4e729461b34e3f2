/*
 * Restartable composable lambda that renders TicketSelectorComposables.content through
 * ThemedContent.render, skips when nothing changed, and re-registers itself so the same group can
 * be recomposed later.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

final class ComposableContentLambda extends Lambda implements Function2 {
    public final int changed;

    public ComposableContentLambda(int changed) {
        super(2);
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Sets the low bit of the changed flags before passing them to
        // FareFormatter.updateChangedFlags; a result of 0 allows skipping.
        int updateChangedFlags = FareFormatter.updateChangedFlags(this.changed | 1);
        ComposerImpl startRestartGroup = (ComposerImpl) composer.startRestartGroup(-1310874879);
        // Skips only when the flags are 0 and the composer reports that it may skip; otherwise the
        // content is emitted.
        if (updateChangedFlags == 0 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            boolean companion = ComposerKt.isTraceInProgress();
            TicketSelectorComposables.INSTANCE.getClass();
            ThemedContent.render(TicketSelectorComposables.content, startRestartGroup, 6);
        }
        // When a restart scope exists, it gets a new lambda carrying the updated flags, so a later
        // recomposition reruns this same body.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposableContentLambda(updateChangedFlags));
        }
        return Unit.INSTANCE;
    }
}
