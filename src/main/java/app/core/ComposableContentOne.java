/*
 * A Compose restart-group body that draws ButtonComposables.content through
 * ComposeHelpers.Content, or skips when nothing changed and the composer allows skipping. After
 * the group ends, it registers a fresh copy of itself carrying the updated flags, so Compose can
 * rerun this body alone on recomposition.
 */
package app.core;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;

final /* synthetic */ class ComposableContentOne extends Lambda implements kotlin.jvm.functions.Function2 {
    public final /* synthetic */ int $$changed;

    public ComposableContentOne(int i) {
        super(2);
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Sets bit 0, Compose's force flag, before normalising the flags with updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The integer key identifies this restart group in the slot table and must stay the same
        // between compositions.
        Composer composerImpl = composer.startRestartGroup(-1612782420);
        if (changedFlags == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Composer.Companion companion = Composer.Companion;
            ButtonComposables.INSTANCE.getClass();
            ComposeHelpers.Content(ButtonComposables.content, composerImpl, 6);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // A null scope means nothing that could trigger a restart was read, so no lambda is
            // registered.
            scope.updateScope(new ComposableContentOne(changedFlags));
        }
        return Unit.INSTANCE;
    }
}
