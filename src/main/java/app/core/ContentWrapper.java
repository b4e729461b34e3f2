/*
 * A two-argument composable lambda that wraps a header and a body in a text style. Unless the flag
 * test routes to x(), it reads a Typography through the composer from
 * TypographyLocal.LocalTypography, converts it with TypographyLocal.fromToken, and provides that
 * style to a remembered ContentBlock built from the captured header, body and change flags.
 */
package app.core;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.internal.Lambda;
import androidx.compose.material3.TextKt;

public final class ContentWrapper extends Lambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function2<Composer, Integer, Unit> $body;
    public final kotlin.jvm.functions.Function2<Composer, Integer, Unit> $header;
    public final int $$changed;

    public ContentWrapper(kotlin.jvm.functions.Function2 function2, kotlin.jvm.functions.Function2 function22, int changed) {
        super(2);
        // The first constructor argument becomes the header and the second the body, so swapping
        // them at a call site swaps what ContentBlock gets as its header.
        this.$header = function2;
        this.$body = function22;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        Composer composer2 = (Composer) composer;
        // Only when num masked with 11 equals 2 and u() returns true does the else branch call x()
        // and provide nothing.
        if ((((Number) num).intValue() & 11) != 2 || !composer2.u()) {
            Composer.Companion composerDefaults = Composer.Companion;
            TextKt.ProvideTextStyle(TypographyLocal.fromToken((androidx.compose.material3.Typography) composer2.m(TypographyLocal.LocalTypography), sd2.d), ComposableLambdaKt.rememberComposableLambda(483464909, true, new ContentBlock(this.$header, this.$body, this.$$changed), composer2, 0), composer2, 48);
        } else {
            composer2.x();
        }
        return Unit.INSTANCE;
    }
}
