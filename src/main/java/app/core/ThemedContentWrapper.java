/*
 * Function2 lambda that recomposes by calling ro8.c again with the captured content and preview,
 * the given composer, and flags recomputed from $flags.
 */
package app.core;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ThemedContentWrapper extends Lambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function2<Composer, Integer, Unit> $content;
    public final int $flags;
    public final kotlin.jvm.functions.Function2<Composer, Integer, Unit> $preview;

    public ThemedContentWrapper(int i, kotlin.jvm.functions.Function2 content, kotlin.jvm.functions.Function2 preview) {
        super(2);
        this.$content = content;
        this.$preview = preview;
        this.$flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is forced on before updateChangedFlags; for example, $flags 6 becomes 7.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
        ro8.c(this.$content, this.$preview, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
