/*
 * Two-argument function object that re-runs ComposeContent with the modifier, content, changed and
 * flags captured at construction. The Composer arrives as the first argument, and the second is
 * only cast to Number, which throws if it is anything else. Each invoke returns Unit.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeContentWrapper extends Lambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final Function2<Composer, Integer, Unit> content;
    public final int changed;
    public final int flags;

    public ComposeContentWrapper(androidx.compose.ui.Modifier modifier, Function2<? super Composer, ? super Integer, Unit> content, int changed, int flags) {
        super(2);
        this.modifier = modifier;
        this.content = (Function2<Composer, Integer, Unit>) content;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        Number number = (Number) p2;
        number.intValue();

        // Sets the lowest bit of changed before normalising it with updateChangedFlags; for
        // example, changed 6 becomes 7.
        int i = this.changed | 1;
        ComposeContentKt.ComposeContent(this.modifier, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(i), this.flags);
        return Unit.INSTANCE;
    }
}
