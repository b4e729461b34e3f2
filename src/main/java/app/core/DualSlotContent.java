/*
 * Composable content that wraps a two-slot ConditionalContentLambda in a text style. Unless
 * Compose reports that it can skip, it reads Typography from the composition and provides its
 * body2 style around the wrapped content, which gets both slots, the change flags and the
 * condition.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class DualSlotContent extends Lambda implements Function2 {
    public final Function2<Composer, Integer, Unit> firstContent;
    public final Function2<Composer, Integer, Unit> secondContent;
    public final int changedFlags;
    public final boolean condition;

    public DualSlotContent(Function2<? super Composer, ? super Integer, Unit> function2, Function2<? super Composer, ? super Integer, Unit> function22, int i, boolean z) {
        super(2);
        this.firstContent = (Function2<Composer, Integer, Unit>) function2;
        this.secondContent = (Function2<Composer, Integer, Unit>) function22;
        this.changedFlags = i;
        this.condition = z;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        // This is the usual Compose skip check: when the masked change flags equal 2 and the
        // composer allows skipping, the whole group is skipped instead of re-emitted.
        if ((((Number) changed).intValue() & 11) != 2 || !composer.getSkipping()) {
            TextStyleProvider.provide(((Typography) composer.consume(DefaultsHolder2.lazyDefault)).body2, ComposableLambdaKt.composableLambda(composer, 225114541, true, new ConditionalContentLambda(this.firstContent, this.secondContent, this.changedFlags, this.condition)), composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
