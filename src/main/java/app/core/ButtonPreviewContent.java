/*
 * Compose restart lambda that draws the button preview. Each call opens a restart group and skips
 * when nothing changed and the composer allows skipping. Otherwise it renders PreviewScaffold with
 * the shared content from ButtonPreviewSingletons. It then registers a fresh copy of itself so the
 * runtime can run it again on recomposition.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

final class ButtonPreviewContent extends Lambda implements Function2 {

    /**
     * Serves as the change flags passed to updateChangedFlags, with bit 0 forced on, not as a
     * position.
     */
    public final int index;

    public ButtonPreviewContent(final int index) {
        super(2);
        this.index = index;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        final Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        final int i = RecomposeScopeImplKt.updateChangedFlags(index | 1);
        final Composer impl = composer.startRestartGroup(985825568);
        if (i == 0 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            boolean keys = ComposerKt.isTraceInProgress();
            ButtonPreviewSingletons.INSTANCE.getClass();
            PreviewScaffoldKt.PreviewScaffold(null, false, null, null, ButtonPreviewSingletons.content, impl, 24576, 15);
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ButtonPreviewContent(i));
        }
        return Unit.INSTANCE;
    }
}
