/*
 * Compose restart lambda that draws the shared content singleton through ComposableHelper.show
 * inside a restart group. When recomposition is possible, it re-registers a copy of itself so the
 * same content can be drawn again. The stored changed flags pass from one copy to the next.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

final class ComposeContentLambda3 extends Lambda implements Function2 {

    public final int changed;

    public ComposeContentLambda3(int forAny) {
        super(2);
        this.changed = forAny;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing in 1 sets the lowest changed bit before updateChangedFlags normalises the flags;
        // skipping is allowed only when the result is zero.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Composer startRestartGroup = composer.startRestartGroup(363038564);
        if (changed == 0 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            boolean composeKeys = ComposerKt.isTraceInProgress();
            ComposableHelper.show(ComposableSingletons.content, startRestartGroup, 6);
        }
        // endRestartGroup returns null when the group needs no restart, and then no copy is
        // registered.
        ScopeUpdateScope restartGroupScope = startRestartGroup.endRestartGroup();
        if (restartGroupScope != null) {
            restartGroupScope.updateScope(new ComposeContentLambda3(changed));
        }
        return Unit.INSTANCE;
    }
}
