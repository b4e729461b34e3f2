/*
 * Composable content that renders the Einzelfahrkarte / Hamburg AB AvatarCard in disabled colors.
 * It uses the psLabelAlt icon, the validUntilAlt text and AltCardAction from TicketComposables and
 * its package. The colors are built in a replaceable group from the theme, plus one fixed content
 * color.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

final class TicketCardAlt extends Lambda implements Function2 {
    public static final TicketCardAlt instance = new TicketCardAlt();

    public TicketCardAlt() {
        super(2);
    }

    /**
     * Renders unless changed & 11 equals 2 and the composer is skipping. The start and end
     * replaceable-group calls must stay paired around the color reads, or the composer's group
     * structure breaks.
     */
    public final void invoke(Composer $composer, final int $changed) {
        if (($changed & 11) != 2|| !$composer.getSkipping()) {
            boolean keys = ComposerKt.isTraceInProgress();
            ComposableLambda icon = TicketComposables.psLabelAlt;
            AltCardAction action = AltCardAction.INSTANCE;
            $composer.startReplaceableGroup(-1468560261);
            long disabledSurface = TicketTheme.colors($composer).disabledSurface;
            // Opaque dark grey (0xFF464646).
            long content = ViewBindings.color(4282795590L);
            long disabled = TicketTheme.colors($composer).disabled;
            long onDisabled = TicketTheme.colors($composer).onDisabled;
            // The last two color slots repeat disabled and onDisabled, so the accent pair matches
            // the third and fourth slots.
            AvatarCardColors colors = new AvatarCardColors(disabledSurface, content, disabled, onDisabled, disabled, onDisabled);
            $composer.endReplaceableGroup();
            // Passes 0.2F where the themed cards pass 0.0F.
            AvatarCardKt.AvatarCard("Einzelfahrkarte", "Hamburg AB", icon, 0.2F, action, null, colors, TicketComposables.validUntilAlt, $composer, 12610998, 32);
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
