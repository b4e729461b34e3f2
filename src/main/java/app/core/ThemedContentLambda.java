/*
 * A composable lambda that gives color to content as LocalSurfaceColor. When the composer reports
 * that it can skip, the whole group is skipped and content is not invoked.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

public final class ThemedContentLambda extends Lambda implements kotlin.jvm.functions.Function2 {
    public final IntPair2 color;
    public final kotlin.jvm.functions.Function2<Composer, Integer, Unit> content;
    public final int changed;

    public ThemedContentLambda(IntPair2 intPair2, kotlin.jvm.functions.Function2<? super Composer, ? super Integer, Unit> function2, int i) {
        super(2);
        this.color = intPair2;
        this.content = (kotlin.jvm.functions.Function2<Composer, Integer, Unit>) function2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The group is skipped only when the change bits under the 0xb mask equal 2 and the
        // composer is skipping. Otherwise the providers are rebuilt.
        if ((((Number) obj2).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean keys = ComposerKt.isTraceInProgress();
            androidx.compose.runtime.ProvidedValue[] createProviders = new androidx.compose.runtime.ProvidedValue[]{SurfaceKt.LocalSurfaceColor.provides(this.color)};
            // Builds the change flags for provideValues from this.changed. For example, changed
            // 0x80000 shifted right by 15 gives 0x10, masking with 0x70 keeps 0x10, and OR-ing in
            // 8 gives 0x18.
            int i2 = this.changed >> 15 & 0x70 | 8;
            CompositionHelpersKt.provideValues(createProviders, this.content, composer, i2);
        }
        return Unit.INSTANCE;
    }
}
