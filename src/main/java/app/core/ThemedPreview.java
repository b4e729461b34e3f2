/*
 * Compose preview that renders the preview theme defaults through ThemeRenderer inside a restart
 * group. It skips rendering when the normalized flags are zero and the composer is skipping. After
 * closing the group it registers a new instance with the updated flags, so Compose can run it
 * again.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

final class ThemedPreview extends Lambda implements Function2 {
    public final int $$changed;

    public ThemedPreview(int i) {
        super(2);
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Sets the lowest bit before normalizing; the result drives both the skip test and the
        // replacement instance.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ComposerImpl composerImpl = composer.startRestartGroup(-70263346);
        if (iUpdateChangedFlags == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            boolean unused = ComposerKt.isTraceInProgress();
            ThemeRenderer.render(ThemeDefaults.preview, composerImpl, 6);
        }
        RecomposeScopeImpl recomposeScopeEndRestartGroup = composerImpl.endRestartGroup();
        // Attaches the restart block only when Compose returned a scope.
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.block = new ThemedPreview(iUpdateChangedFlags);
        }
        return Unit.INSTANCE;
    }
}
