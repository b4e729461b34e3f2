/*
 * Preview content that renders SubscriptionList with sample data: a list of six identical entries
 * and a second list with one entry, all built by PreviewDataKt.createPaymentDetails, with
 * TicketListPreviewAction as the action. It takes no receiver, only the Composer and the changed
 * flags.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;
import kotlin.collections.CollectionsKt;

final class TicketListContent extends Lambda implements Function2 {
    public static final TicketListContent INSTANCE = new TicketListContent();

    public TicketListContent() {
        super(2);
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer stateMachineApi = (Composer) composer;
        // The list is composed unless the masked changed flags show no change while the composer
        // is skipping. In that case skipToGroupEnd keeps the previous output.
        if ((((Number) changed).intValue() & 11) != 2 || !stateMachineApi.getSkipping()) {
            boolean composeKeys = ComposerKt.isTraceInProgress();
            SubscriptionListKt.SubscriptionList(CollectionsKt.listOf(new SubscriptionListCardItem[]{PreviewDataKt.createPaymentDetails("Deutschlandticket", "500€ / minute", null, 12), PreviewDataKt.createPaymentDetails("Deutschlandticket", "500€ / minute", null, 12), PreviewDataKt.createPaymentDetails("Deutschlandticket", "500€ / minute", null, 12), PreviewDataKt.createPaymentDetails("Deutschlandticket", "500€ / minute", null, 12), PreviewDataKt.createPaymentDetails("Deutschlandticket", "500€ / minute", null, 12), PreviewDataKt.createPaymentDetails("Deutschlandticket", "500€ / minute", null, 12)}),
                    CollectionsKt.listOf(PreviewDataKt.createPaymentDetails("Österreichticket", "0,50 € / year", null, 12)), TicketListPreviewAction.INSTANCE, false, null, stateMachineApi, 3528, 16);
        } else {
            stateMachineApi.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
