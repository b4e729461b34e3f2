/*
 * Implements IntentFactory by handing all four arguments unchanged to the stored
 * TicketIntentBuilderImpl and returning its Intent.
 */
package app.core;

import android.content.Intent;
import kotlin.jvm.internal.Intrinsics;

public final class TicketIntentFactory implements IntentFactory {
   public final TicketIntentBuilderImpl service;

   public TicketIntentFactory(TicketIntentBuilderImpl service_) {
      this.service = service_;
   }

   @Override
   public final Intent createIntent(String sourceKey, String ticketId, Integer primaryColor, Integer onPrimaryColor) {
      // Only ticketId is checked; the source key and the colors may be null.
      Intrinsics.checkNotNullParameter(ticketId, "ticketId");
      return this.service.build(sourceKey, ticketId, primaryColor, onPrimaryColor);
   }
}
