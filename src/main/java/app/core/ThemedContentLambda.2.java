/*
 * Two-argument composable body that wraps the captured $content and $$dirty in the CONTENT text
 * style from the current typography. When (changed & 11) equals 2 and composer.isEmpty() is true,
 * it only calls composer.stop(). For example, changed 2 gives 2 & 11 = 2 and may take that path,
 * while changed 3 gives 3 and always composes.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ThemedContentLambda extends Lambda implements Function2 {
    public final Function2<Composer, Integer, Unit> $content;
    public final int $$dirty;

    public ThemedContentLambda(Function2 function2, int i) {
        super(2);
        this.$content = function2;
        this.$$dirty = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        if ((changed & 11) != 2 || !composer.isEmpty()) {
            boolean keys = ComposerKt.isTraceInProgress();
            // The typography comes from the LOCAL_TYPOGRAPHY value resolved through the composer,
            // and the content runs inside a WeightedRowContent built from the same $content and
            // $$dirty.
            TextComposables.ProvideStyle(TypeStyleMapper.selectStyle((Typography) composer.resolve(TypeStyleMapper.LOCAL_TYPOGRAPHY), TextStyleKey.CONTENT), ComposableLambdaKt.composableLambda(composer, -747827634, true, new WeightedRowContent(this.$content, this.$$dirty)), composer, 48);
        } else {
            composer.stop();
        }
        return Unit.INSTANCE;
    }
}
