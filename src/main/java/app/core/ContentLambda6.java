/*
 * Restart callback that calls LocalContext.content again with the captured enabled flag, callbacks
 * and duration when Compose recomposes this scope.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentLambda6 extends Lambda implements Function2 {
    public final boolean enabled;
    public final Function0<Unit> onValueChange;
    public final Function0<Float> valueSource;
    public final long durationMillis;
    public final int changed;

    public ContentLambda6(boolean enabled, Function0<Unit> onValueChange, Function0<Float> valueSource, long durationMillis, int changed) {
        super(2);
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.valueSource = valueSource;
        this.durationMillis = durationMillis;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        LocalContext.content(enabled, onValueChange, valueSource, durationMillis,
            composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
