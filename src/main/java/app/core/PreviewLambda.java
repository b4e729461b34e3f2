/*
 * A Compose restartable group that draws the preview sample content. When nothing changed and the
 * composer is skipping, the body is skipped. Otherwise the renderer runs. Either way, the restart
 * scope is given a new instance carrying the updated flags, so recomposition can call it again.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

final class PreviewLambda extends Lambda implements Function2 {
    public final int $$changed;

    public PreviewLambda(int i) {
        super(2);
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // The lowest bit is set before the flags are updated, and the result decides whether
        // skipping is allowed.
        int updatedFlags = RecomposeFlags.updateChangedFlags(this.$$changed | 1);
        ComposerImpl composerImpl = (ComposerImpl) composer.startRestartGroup(-1547215846);
        // Skipping needs both conditions: no changed flags and a composer that reports skipping.
        if (updatedFlags == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            boolean composeConstants = ComposerKt.isTraceInProgress();
            PreviewData.INSTANCE.getClass();
            PreviewRenderer.render(PreviewData.sampleContent, composerImpl, 6);
        }
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The scope reruns this group through a new lambda carrying the updated flags, not the
            // original ones.
            scope.block = new PreviewLambda(updatedFlags);
        }
        return Unit.INSTANCE;
    }
}
