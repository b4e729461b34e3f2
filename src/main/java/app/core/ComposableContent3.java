package app.core;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.internal.Lambda;

public final class ComposableContent3 extends Lambda implements Func2 {

    public final ColumnContentScope scope;

    public final Func3<ModifierProvider, StateMachineApi, Integer, NoValue> content;

    public final int flags;

    public ComposableContent3(ColumnContentScope scope, Func3<? super ModifierProvider, ? super StateMachineApi, ? super Integer, NoValue> content, int flags) {
        super(2);
        this.scope = scope;
        this.content = (Func3<ModifierProvider, StateMachineApi, Integer, NoValue>) content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StateMachineApi composer = (StateMachineApi) obj;
        // Mask 11 keeps bits 1, 2 and 8 of the flags. When the masked value is 2 and
        // composer.isEmpty() holds, the composer is stopped. Otherwise the content renders under
        // the resolved default text style.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.isEmpty()) {
            composer.stop();
        } else {
            boolean keys = ComposerKt.isTraceInProgress();
            TextComposables2.ProvideStyle(((TextStyleSet) composer.resolve(TypeStyleMapper.typeStyles)).defaultStyle, ComposableLambdaKt.composableLambda(composer, -2136309793, true, new ComposableContentLambda2(this.scope, this.content, this.flags)), composer, 48);
        }
        return NoValue.INSTANCE;
    }
}
