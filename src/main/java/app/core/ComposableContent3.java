package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.internal.Lambda;

public final class ComposableContent3 extends Lambda implements Func2 {

    public final ColumnContentScope scope;

    public final Func3<ModifierProvider, Composer, Integer, NoValue> content;

    public final int flags;

    public ComposableContent3(ColumnContentScope scope, Func3<? super ModifierProvider, ? super Composer, ? super Integer, NoValue> content, int flags) {
        super(2);
        this.scope = scope;
        this.content = (Func3<ModifierProvider, Composer, Integer, NoValue>) content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Mask 11 keeps bits 1, 2 and 8 of the flags. When the masked value is 2 and
        // composer.getSkipping() holds, the composer is stopped. Otherwise the content renders under
        // the resolved default text style.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean keys = ComposerKt.isTraceInProgress();
            TextComposables2.ProvideStyle(((TextStyleSet) composer.consume(TypeStyleMapper.typeStyles)).defaultStyle, ComposableLambdaKt.composableLambda(composer, -2136309793, true, new ComposableContentLambda2(this.scope, this.content, this.flags)), composer, 48);
        }
        return NoValue.INSTANCE;
    }
}
