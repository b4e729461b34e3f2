/*
 * Composable content that shows a fixed German validity line through TextComposables2.Text with
 * default styling. TicketComposables wraps it as validUntilAlt, the bottom text of TicketCardAlt.
 * The object form unboxes the flags and delegates.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

final class ValidUntilAlt extends Lambda implements Function2 {
    public static final ValidUntilAlt instance = new ValidUntilAlt();

    public ValidUntilAlt() {
        super(2);
    }

    /**
     * The text matches ValidUntilText. Rendering is skipped only when changed & 11 equals 2 and
     * the composer is skipping.
     */
    public final void invoke(Composer $composer, final int $changed) {
        if (($changed & 11) != 2|| !$composer.getSkipping()) {
            boolean keys = ComposerKt.isTraceInProgress();
            TextComposables2.Text("G\u00fcltig bis 07.01.20 \u2022 20:19 Uhr", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131070);
        } else {
            $composer.skipToGroupEnd();
        }

    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer typedComposer = (Composer) composer;
        int changedFlags = ((Number) changed).intValue();
        this.invoke(typedComposer, changedFlags);
        return Unit.INSTANCE;
    }
}
