/*
 * Preview content that builds sample subscription data through PreviewDataKt and shows it with
 * DetailItemScreen.showDetailItem and the preview ticket-list action.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

final class PriceCardContent extends Lambda implements Function2 {
    public static final PriceCardContent INSTANCE = new PriceCardContent();

    public PriceCardContent() {
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Renders unless the low change bits equal 2 and the composer may skip. p2 = 0 gives 0 &
        // 11 = 0, so it renders; p2 = 2 with skipping allowed jumps to the group end.
        if ((((Number) p2).intValue() & 11) != 2 || !composer.getSkipping()) {
            boolean composeKeys = ComposerKt.isTraceInProgress();
            SubscriptionDetailCardItem priceDetails = PreviewDataKt.createDeutschlandTicket("90 \u20ac/ month");
            ProductItem ticketDetails = PreviewDataKt.createTicketOffer("Deutschlandticket", null, 5);
            PersonalizationItem personalization = PreviewDataKt.createSampleItem();
            PaymentItem paymentDetails = PreviewDataKt.createPaymentItem(null, 7);
            LiteralText associatedAutomation = new LiteralText("test");
            // Sample detail item with 123L as its first argument, the parts built above, a second
            // price string, the literal text and true.
            SubscriptionDetailItem detailItem = new SubscriptionDetailItem(123L, priceDetails, ticketDetails, personalization, paymentDetails, "40 \u20ac / month", associatedAutomation, true);
            DetailItemScreen.showDetailItem(detailItem, TicketListPreviewAction.INSTANCE, false, null, composer, 440, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
