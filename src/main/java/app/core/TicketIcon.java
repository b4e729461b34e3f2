/*
 * Composable content that renders an AvatarCard titled Einzelfahrkarte with no subtitle. It uses
 * the psTextLabel wrapper as its icon, UnitProvider as its action, and null colors and bottom
 * content, so the card's defaults apply.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

final class TicketIcon extends Lambda implements Function2 {
    public static final TicketIcon instance = new TicketIcon();

    public TicketIcon() {
        super(2);
    }

    /**
     * Skips only when changed & 11 equals 2 and the composer is skipping. The wrapper is read from
     * TicketComposables at call time, after its static initialization.
     */
    public final void invoke(Composer $composer, final int $changed) {
        if (($changed & 11) != 2|| !$composer.getSkipping()) {
            boolean keys = ComposerKt.isTraceInProgress();
            AvatarCardKt.AvatarCard("Einzelfahrkarte", null, (kotlin.jvm.functions.Function3) TicketComposables.psTextLabel, 0.2F, UnitProvider.INSTANCE, null, null, null, $composer, 28086, 224);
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
