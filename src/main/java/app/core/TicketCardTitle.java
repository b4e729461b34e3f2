/*
 * Composable content that renders the Einzelfahrkarte / Hamburg AB AvatarCard with error styling.
 * It uses the errorIcon icon, the validUntilSubtitle text and CardAction2. Colors come from the
 * theme's surface and error colors plus InternalReceipt.WHITE, read inside a replaceable group
 * before the card call.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

final class TicketCardTitle extends Lambda implements Function2 {
    public static final TicketCardTitle instance = new TicketCardTitle();

    public TicketCardTitle() {
        super(2);
    }

    /**
     * Renders unless changed & 11 equals 2 and the composer is skipping; for example, 10 & 11 is
     * 10, so it renders.
     */
    public final void invoke(Composer $composer, final int $changed) {
        if (($changed & 11) != 2|| !$composer.getSkipping()) {
            boolean keys = ComposerKt.isTraceInProgress();
            ComposableLambda icon = TicketComposables.errorIcon;
            CardAction2 action = CardAction2.INSTANCE;
            // Opens a replaceable group that endReplaceableGroup closes below; both calls must run
            // on the same path.
            $composer.startReplaceableGroup(-1513673700);
            long surface = TicketTheme.colors($composer).surface;
            long onSurface = TicketTheme.colors($composer).onSurface;
            long error = TicketTheme.colors($composer).error;
            long white = InternalReceipt.WHITE;
            // The error color fills the third and fifth slots, with white as their content color.
            AvatarCardColors colors = new AvatarCardColors(surface, onSurface, error, white, error, white);
            $composer.endReplaceableGroup();
            AvatarCardKt.AvatarCard("Einzelfahrkarte", "Hamburg AB", icon, 0.0F, action, null, colors, TicketComposables.validUntilSubtitle, $composer, 12610998, 32);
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
