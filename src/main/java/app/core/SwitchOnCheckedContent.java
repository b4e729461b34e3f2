/*
 * Composable body that shows an ActionButton, passing the literal true, SwitchOnCheckedAction as
 * its action, and KurzstreckeRowPreview as its content, which wraps KurzstreckeRowContent.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

final class SwitchOnCheckedContent extends Lambda implements Function2 {
    public static final SwitchOnCheckedContent INSTANCE = new SwitchOnCheckedContent();

    public SwitchOnCheckedContent() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skipped through skipToGroupEnd only when the changed flags masked with 11 equal 2 and
        // the composer can skip; otherwise the button is emitted again.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
            Composer.Companion composeKeys = Composer.Companion;
            SwitchOnCheckedAction switchOnCheckedAction = SwitchOnCheckedAction.INSTANCE;
            TicketSelectorComposables ticketSelectorComposables = TicketSelectorComposables.INSTANCE;
            ticketSelectorComposables.getClass();
            ActionButtonKt.ActionButton(true, switchOnCheckedAction, null, false, (kotlin.jvm.functions.Function2) TicketSelectorComposables.KurzstreckeRowPreview, composer, 24630, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
