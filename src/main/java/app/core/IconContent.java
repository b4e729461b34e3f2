/*
 * Restartable Compose lambda that draws the default Item through AccountComposables.render inside
 * its own restart group. When recomposition can be skipped it jumps to the end of that group
 * instead.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

final class IconContent extends Lambda implements Function2 {
    /**
     * Change flags that the caller passes to the composable.
     */
    public final int $changed;

    public IconContent(int i) {
        super(2);
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer2 = (Composer) obj;
        ((Number) obj2).intValue();
        // Setting the low bit before updateChangedFlags makes the flags nonzero, so the body
        // renders instead of skipping on this invocation.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        Composer composerImpl = composer2.startRestartGroup(1096023264);
        // Rendering is skipped only when no change flags remain and the composer allows skipping.
        if (changedFlags != 0 || !composerImpl.getSkipping()) {
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            Item.COMPANION.getClass();
            // The argument 6 is the change mask passed on to render.
            AccountComposables.render(Item.DEFAULT, composerImpl, 6);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Registers a new lambda with the computed flags, so a later recomposition of this
            // scope re-runs the same body.
            scope.updateScope(new IconContent(changedFlags));
        }
        return Unit.INSTANCE;
    }
}
