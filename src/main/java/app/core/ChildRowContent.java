/*
 * Composable body that shows an ActionButton, passing the literal true, SingleTicketRowAction as
 * its action, and TicketSelectorComposables.SingleTicketRowPreview as its content, which wraps
 * SingleTicketRowContent.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

final class ChildRowContent extends Lambda implements Function2 {
    public static final ChildRowContent INSTANCE = new ChildRowContent();

    public ChildRowContent() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skipped through skipToGroupEnd only when the changed flags masked with 11 equal 2 and
        // the composer can skip.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
            Composer.Companion composeKeys = Composer.Companion;
            SingleTicketRowAction singleTicketRowAction = SingleTicketRowAction.INSTANCE;
            TicketSelectorComposables ticketSelectorComposables = TicketSelectorComposables.INSTANCE;
            ticketSelectorComposables.getClass();
            ActionButtonKt.ActionButton(true, singleTicketRowAction, null, false, (kotlin.jvm.functions.Function2) TicketSelectorComposables.SingleTicketRowPreview, composer, 24630, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
