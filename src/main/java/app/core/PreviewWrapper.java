/*
 * Restartable composable body that renders PreviewScreen with PreviewDefaults.standard. When the
 * composer returns a recompose scope, it registers a new PreviewWrapper holding the updated flags
 * so the same call can run again.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

final class PreviewWrapper extends Lambda implements Function2 {
    public final int $$changed;

    public PreviewWrapper(int i) {
        super(2);
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer stateMachineApi = (Composer) o;
        ((Number) o1).intValue();
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Composer composer = stateMachineApi.startRestartGroup(90675569);
        // Rendering is skipped only when the updated flags are 0 and the composer reports it may
        // skip; otherwise the screen is drawn.
        if (changed != 0 || !composer.getSkipping()) {
            boolean keys = ComposerKt.isTraceInProgress();
            PreviewDefaults.Companion.getClass();
            PreviewScreen.render(null, PreviewDefaults.standard, composer, 48, 1);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PreviewWrapper(changed));
        }
        return Unit.INSTANCE;
    }
}
