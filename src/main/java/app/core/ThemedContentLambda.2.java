package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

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
        // Content is emitted unless the changed bits masked with 11 equal exactly 2 and
        // composer.isEmpty() is true. In that case only composer.stop() runs.
        if ((changed & 11) != 2 || !composer.isEmpty()) {
            ComposeConstants.ComposeKeys keys = ComposeConstants.KEYS;
            // $content and $$dirty are forwarded unchanged to the inner composable.
            TextComposables.ProvideStyle(TypeStyleMapper.selectStyle((Typography) composer.resolve(TypeStyleMapper.LOCAL_TYPOGRAPHY), TextStyleKey.CONTENT), ComposeLambdaKt.rememberComposableLambda(composer, -747827634, new WeightedRowContent(this.$content, this.$$dirty)), composer, 48);
        } else {
            composer.stop();
        }
        return Unit.INSTANCE;
    }
}
