/*
 * Compose restart-group body that draws AuthorizationScreen with the default
 * AuthorizationScreenState, skips the work when nothing changed, and registers itself to run again
 * on recomposition.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

final class ComposableContent6 extends Lambda implements Function2 {
    public final int changed;

    public ComposableContent6(int i) {
        super(2);
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer stateMachineApi = (Composer) obj;
        ((Number) obj2).intValue();
        // The low bit is set on the incoming mask before updateChangedFlags normalises it; only a
        // result of zero allows skipping.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Composer composerImpl = stateMachineApi.startRestartGroup(186120246);
        if (updateChangedFlags == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ScreenModifier.Companion companion = ScreenModifier.Companion;
            AuthorizationScreenState.Companion.getClass();
            AuthorizationScreenKt.AuthorizationScreen(AuthorizationScreenState.DEFAULT, composerImpl, 6);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        // endRestartGroup returns null when no restart is needed; otherwise a fresh instance
        // carrying the updated flags is stored so the scope can rerun this body.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposableContent6(updateChangedFlags));
        }
        return Unit.INSTANCE;
    }
}
