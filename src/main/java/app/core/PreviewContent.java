/*
 * Restartable composable that shows a preview. It opens a restart group, skips its body when no
 * change flags are set and the composer is skipping, and otherwise calls PreviewHelper.show with
 * the composable lambda stored in ComposableSingletons2. After the group ends, it installs a new
 * PreviewContent with the same flags as the restart block, so this content can be recomposed on
 * its own.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

final class PreviewContent extends Lambda implements Function2 {
    public final int $$changed;

    public PreviewContent(int i) {
        super(2);
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // OR-ing in 1 sets the force bit before the flags are normalised for this call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ComposerImpl startRestartGroup = composer.startRestartGroup(139828945);
        if (updateChangedFlags == 0 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            boolean composeKeys = ComposerKt.isTraceInProgress();
            ComposableSingletons2.INSTANCE.getClass();
            // 48 and 1 are the changed flags and default mask passed to PreviewHelper.show; the
            // first argument is null.
            PreviewHelper.show(null, ComposableSingletons2.lambda1, startRestartGroup, 48, 1);
        }
        RecomposeScopeImpl endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // endRestartGroup returns null when nothing read state inside the group, and then
            // there is nothing to recompose.
            endRestartGroup.block = new PreviewContent(updateChangedFlags);
        }
        return Unit.INSTANCE;
    }
}
