/*
 * Composable lambda with no receiver that renders nothing. It runs an empty body, or skips its
 * group when the composer allows; the object form unboxes the flags and returns Unit.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

final class EmptyContent extends Lambda implements Function2 {
    public static final EmptyContent instance = new EmptyContent();

    public EmptyContent() {
        super(2);
    }

    /**
     * Skips only when changed & 11 equals 2 and the composer is skipping. For example, $changed 2
     * gives 2 and may skip, while $changed 0 gives 0 and runs the empty body.
     */
    public final void invoke(Composer $composer, final int $changed) {
        if (($changed & 11) != 2 || !$composer.getSkipping()) {
            boolean keys = ComposerKt.isTraceInProgress();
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
