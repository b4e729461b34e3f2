/*
 * Runs as a restartable Compose group that renders TicketListComposables.ticketListSection through
 * ComposeFunctions.render, and skips that work when the composer allows it. After the group ends,
 * it registers a fresh copy of itself carrying the updated change flags, so recomposition can run
 * it again.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

final class PreviewComposable extends Lambda implements Function2 {
    public final int $$changed;

    public PreviewComposable(int i) {
        super(2);
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer stateMachineApi = (Composer) obj;
        ((Number) obj2).intValue();
        // ORs 1 into the stored flags before normalizing them with updateChangedFlags. The result
        // also seeds the copy registered for restart.
        int iUpdateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Composer composer = stateMachineApi.startRestartGroup(-1096293005);
        if (iUpdateChangedFlags != 0 || !composer.getSkipping()) {
            boolean composeKeys = ComposerKt.isTraceInProgress();
            TicketListComposables.INSTANCE.getClass();
            ComposeLambda composeLambda = TicketListComposables.ticketListSection;
            ComposeFunctions.render(null, composeLambda, composer, 48, 1);
        } else {
            // Jumps past the group's recorded contents without running them again.
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScopeEndRestartGroup = composer.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            // endRestartGroup returns null when no restart scope is needed. Otherwise, the new
            // lambda is what runs when this group is recomposed.
            recomposeScopeEndRestartGroup.updateScope(new PreviewComposable(iUpdateChangedFlags));
        }
        return Unit.INSTANCE;
    }
}
