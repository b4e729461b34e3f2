package app.core;

import android.content.Intent;
import kotlin.jvm.internal.Intrinsics;

public final class TicketIntentFactory implements IntentFactory {
   public final TicketIntentBuilder service;

   public TicketIntentFactory(TicketIntentBuilderImpl service_) {
      this.service = service_;
   }

   public final Intent createTicketIntent(String ticketId, Integer showStartScreenPosition, Integer showTicketPosition) {
      Intrinsics.checkNotNullParameter(ticketId, "ticketId");
      // The first argument fixes the kind to "ticket"; both positions may be null and are passed
      // unchanged.
      return this.service.build("ticket", ticketId, showStartScreenPosition, showTicketPosition);
   }
}
