/*
 * Composable content that renders SlotRenderer with ComposeKeys.DEFAULT inside a restart group, or
 * skips the group when there are no changed flags and Compose is skipping.
 */
package app.core;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

final class ComposableContentLambda5 extends Lambda implements kotlin.jvm.functions.Function2 {
    public final int $$changed;

    public ComposableContentLambda5(int changed) {
        super(2);
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer stateMachineApi = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Flags come from the captured value with bit 1 set; the incoming second argument is
        // converted but its value is not used.
        final int changedFlags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        Composer composer = stateMachineApi.startRestartGroup(1537452331);
        if (changedFlags != 0 || !composer.getSkipping()) {
            LayoutModifiers.Companion modifierCompanion = LayoutModifiers.Companion;
            ComposeKeys.Companion.getClass();
            SlotRenderer.render(ComposeKeys.DEFAULT, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when the group can be recomposed. Registering a new
        // instance with changedFlags lets Compose rerun this content on its own later.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposableContentLambda5(changedFlags));
        }
        return Unit.INSTANCE;
    }
}
