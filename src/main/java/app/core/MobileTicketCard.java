/*
 * Composable content that renders an AvatarCard titled Einzelfahrkarte with subtitle Hamburg AB.
 * It uses the psLabel and validUntilText wrappers from TicketComposables and UnitProvider as the
 * action, and passes no explicit colors, so the card falls back to its own defaults.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

final class MobileTicketCard extends Lambda implements Function2 {
    public static final MobileTicketCard instance = new MobileTicketCard();

    public MobileTicketCard() {
        super(2);
    }

    /**
     * The wrappers are read from TicketComposables when this runs, after that class's static block
     * has finished. With $changed 2 and a skipping composer, nothing is rendered.
     */
    public final void invoke(Composer $composer, final int $changed) {
        if (($changed & 11) != 2|| !$composer.getSkipping()) {
            boolean keys = ComposerKt.isTraceInProgress();
            AvatarCardKt.AvatarCard("Einzelfahrkarte", "Hamburg AB", (kotlin.jvm.functions.Function3) TicketComposables.psLabel, 0.2F, UnitProvider.INSTANCE, null, null, TicketComposables.validUntilText, $composer, 12610998, 96);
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
