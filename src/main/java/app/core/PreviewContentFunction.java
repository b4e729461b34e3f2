/*
 * Renders the secondary toggle button style through ToggleButtonContent inside a Compose restart
 * group, then registers a new instance with the group so Compose can re-run it on recomposition.
 * Each instance holds the changed flags it was created with and passes its updated flags to the
 * next instance.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

final class PreviewContentFunction extends Lambda implements Function2 {
    public final int $$changed;

    public PreviewContentFunction(int i) {
        super(2);
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument, the caller's changed bits, is read but not used; only $$changed
        // feeds the flags.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Composer startRestartGroup = composer.startRestartGroup(622599007);
        // The content is emitted when any changed flag is set or the composer is not skipping;
        // otherwise the group's previous output is kept.
        if (updateChangedFlags != 0 || !startRestartGroup.getSkipping()) {
            ToggleButtonContent.render(ButtonStyles.secondaryToggleButton, startRestartGroup, 6);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new PreviewContentFunction(updateChangedFlags));
        }
        return Unit.INSTANCE;
    }
}
