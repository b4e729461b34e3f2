/*
 * Composable content that renders the Einzelfahrkarte / Hamburg AB AvatarCard with an accent
 * highlight. It uses the mobileIcon icon, the transferNotice text and CardAction3. Its colors pair
 * the theme's surface and accent with the fixed InternalReceipt.WHITE inside a replaceable group.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

final class TicketCardSecondary extends Lambda implements Function2 {
    public static final TicketCardSecondary instance = new TicketCardSecondary();

    public TicketCardSecondary() {
        super(2);
    }

    /**
     * Skips the whole card only when changed & 11 equals 2 and the composer reports skipping;
     * $changed 0 always renders.
     */
    public final void invoke(Composer $composer, final int $changed) {
        if (($changed & 11) != 2|| !$composer.getSkipping()) {
            boolean keys = ComposerKt.isTraceInProgress();
            ComposableLambda icon = TicketComposables.mobileIcon;
            CardAction3 action = CardAction3.INSTANCE;
            // Group key and the matching end call must stay together around the theme reads.
            $composer.startReplaceableGroup(1780294665);
            long surface = TicketTheme.colors($composer).surface;
            long onSurface = TicketTheme.colors($composer).onSurface;
            long accent = TicketTheme.colors($composer).accent;
            long white = InternalReceipt.WHITE;
            // Accent appears in the third and fifth slots, each followed by the same white content
            // color.
            AvatarCardColors colors = new AvatarCardColors(surface, onSurface, accent, white, accent, white);
            $composer.endReplaceableGroup();

            // The bottom slot is transferNotice rather than a validity line, and the value 0.0F
            // matches the other themed cards.
            AvatarCardKt.AvatarCard("Einzelfahrkarte", "Hamburg AB", icon, 0.0F, action, null, colors, TicketComposables.transferNotice, $composer, 12610998, 32);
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
