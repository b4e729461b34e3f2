/*
 * A restartable composable body that draws the default icon from IconTokens through
 * IconContent.render, or skips its group when the composer allows. Afterwards it registers a new
 * copy of itself as the restart lambda, so a later recomposition re-enters invoke with the updated
 * changed flags.
 */
package app.core;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

final class ComposableContentLambda3 extends Lambda implements kotlin.jvm.functions.Function2 {
    public final int $$changed;

    public ComposableContentLambda3(int i) {
        super(2);
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer sma = (Composer) obj;
        ((Number) obj2).intValue();
        // The group is rendered when the normalised flags are non-zero or when the composer is not
        // skipping; otherwise skipToGroupEnd reuses the previous output.
        int $composing = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Composer $composer = sma.startRestartGroup(-1621022438);
        if ($composing != 0 || !$composer.getSkipping()) {
            boolean keys = ComposerKt.isTraceInProgress();
            IconTokens.Companion.getClass();
            IconContent.render(IconTokens.defaultIcon, $composer, 6);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope $composer2 = $composer.endRestartGroup();
        // endRestartGroup returns null when the runtime needs no restart scope, and then nothing
        // is registered.
        if ($composer2 != null) {
            $composer2.updateScope(new ComposableContentLambda3($composing));
        }
        return Unit.INSTANCE;
    }
}
