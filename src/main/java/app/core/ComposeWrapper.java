/*
 * Stores content and its change flags so the same content can be run again later through
 * ContentHost.content with the composer it is given.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Restart lambda that runs the wrapped content again with updated change flags.
public final class ComposeWrapper extends Lambda implements Function2 {
    public final Function2<Composer, Integer, Unit> $content;
    public final int $$changed;

    public ComposeWrapper(int i, Function2 function2) {
        super(2);
        this.$content = function2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        Function2<Composer, Integer, Unit> function2 = this.$content;
        // The lowest bit is set on the stored flags before updateChangedFlags adjusts them, and
        // the Integer argument is read but not used.
        ContentHost.content(function2, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
