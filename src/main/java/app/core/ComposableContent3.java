/*
 * Compose lambda taking a Composer and a changed-flags integer. It either skips its group or
 * provides the theme typography's labelLarge style as the current text style. Inside that style it
 * renders a composable lambda built from the stored padding values, row content and flags. Both
 * paths return Unit.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.internal.Lambda;

public final class ComposableContent3 extends Lambda implements kotlin.jvm.functions.Function2 {

    public final androidx.compose.foundation.layout.PaddingValues scope;

    public final kotlin.jvm.functions.Function3<androidx.compose.foundation.layout.RowScope, Composer, Integer, kotlin.Unit> content;

    public final int flags;

    public ComposableContent3(androidx.compose.foundation.layout.PaddingValues scope, kotlin.jvm.functions.Function3<? super androidx.compose.foundation.layout.RowScope, ? super Composer, ? super Integer, kotlin.Unit> content, int flags) {
        super(2);
        this.scope = scope;
        this.content = (kotlin.jvm.functions.Function3<androidx.compose.foundation.layout.RowScope, Composer, Integer, kotlin.Unit>) content;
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
            // ComposableContentLambda2 receives the same padding values, content and flags, so the
            // inner content sees the caller's arguments unchanged. The composable lambda is
            // created through the composer, so the same instance is reused across recompositions.
            androidx.compose.material3.TextKt.ProvideTextStyle(androidx.compose.material3.MaterialTheme.INSTANCE.getTypography(composer, 6).getLabelLarge(), (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambda(composer, -2136309793, true, new ComposableContentLambda2(this.scope, this.content, this.flags)), composer, 48);
        }
        return kotlin.Unit.INSTANCE;
    }
}
