/*
 * A restartable Compose lambda that emits PreviewContent.Preview, passing
 * ComposableSingletons.lambda as its content. Each run opens a restart group, skips the body when
 * nothing changed and the composer allows skipping, then closes the group. It then stores a fresh
 * copy of itself as the scope's block, so the runtime can run it again on recomposition.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

final class PreviewContentLambda3 extends Lambda implements Function2 {
    /**
     * Changed-flags mask from the caller; invoke ignores the mask passed as its second argument
     * and uses this one instead.
     */
    public final int $changed;

    public PreviewContentLambda3(int i) {
        super(2);
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        ((Number) flagsObject).intValue();
        // The lowest bit is set before the mask is normalized, so the result used below comes from
        // this stored value and not from the caller's argument.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        ComposerImpl composerImpl = composer.startRestartGroup(1937298175);
        // The body is skipped only when the normalized flags are zero and the composer reports
        // that skipping is allowed.
        if (flags == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Modifier.Companion modifier = Modifier.Companion;
            ComposableSingletons.INSTANCE.getClass();
            PreviewContent.Preview(null, false, null, null, ComposableSingletons.lambda, composerImpl, 24576, 15);
        }
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The scope is null when nothing needs to restart this group. Otherwise the new lambda
            // carries the computed flags into the next run.
            scope.block = new PreviewContentLambda3(flags);
        }
        return Unit.INSTANCE;
    }
}
