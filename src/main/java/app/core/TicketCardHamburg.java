/*
 * Composable content that renders the Einzelfahrkarte / Hamburg AB AvatarCard in the theme's
 * primary palette. It uses the psLabel2 icon, the validUntilText2 text and CardAction1. The colors
 * are read from TicketTheme inside a replaceable group and wrapped in AvatarCardColors before the
 * card is drawn.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

final class TicketCardHamburg extends Lambda implements Function2 {
    public static final TicketCardHamburg instance = new TicketCardHamburg();

    public TicketCardHamburg() {
        super(2);
    }

    /**
     * Only changed & 11 equal to 2 with a skipping composer skips; otherwise the full card,
     * including the color reads, is recomposed.
     */
    public final void invoke(Composer $composer, final int $changed) {
        if (($changed & 11) != 2|| !$composer.getSkipping()) {
            boolean keys = ComposerKt.isTraceInProgress();
            ComposableLambda icon = TicketComposables.psLabel2;
            CardAction1 action = CardAction1.INSTANCE;
            // The start here and endReplaceableGroup below must remain balanced; adding an early
            // return between them would leave the group open.
            $composer.startReplaceableGroup(687196027);
            // Each color is read through a fresh TicketTheme.colors call with the current
            // composer.
            long surface = TicketTheme.colors($composer).surface;
            long onSurface = TicketTheme.colors($composer).onSurface;
            long primary = TicketTheme.colors($composer).primary;
            long onPrimary = TicketTheme.colors($composer).onPrimary;
            long primaryVariant = TicketTheme.colors($composer).primaryVariant;
            // The fifth slot uses primaryVariant, while the sixth reuses onPrimary as its content
            // color.
            AvatarCardColors colors = new AvatarCardColors(surface, onSurface, primary, onPrimary, primaryVariant, onPrimary);
            $composer.endReplaceableGroup();
            AvatarCardKt.AvatarCard("Einzelfahrkarte", "Hamburg AB", icon, 0.0F, action, null, colors, TicketComposables.validUntilText2, $composer, 12610998, 32);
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
