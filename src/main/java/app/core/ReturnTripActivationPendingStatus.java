/*
 * Describes the ticket status shown while a return trip waits for activation, over a given
 * validity range. matches selects tickets that are activated but have no return trip. The other
 * methods supply the status label, a colored status text, and header styles built by merging the
 * global entry with the return-trip-pending entry of each style source.
 */
package app.core;

import android.content.Context;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.Date;

public class ReturnTripActivationPendingStatus extends TimeRange3 {

  public ReturnTripActivationPendingStatus(final Date validFrom, final Date validTo) {
    super(validFrom, validTo);
  }

  @Override
  public final String getLabel() {
    return "return_trip_activation_pending";
  }

  @Override
  public final ColoredTextBuilder createDisplay(final Context context) {
    final ColoredTextBuilder coloredTextBuilder = new ColoredTextBuilder();
    // Uses the loading status text color attribute, resolved against the given context.
    coloredTextBuilder.setColoredText(R.attr.eos_ms_tickeos_ticket_status_text_loading, context, context.getString(R.string.eos_ms_tickeos_ticketstatus_return_trip_activation_pending));
    return coloredTextBuilder;

  }

  @Override
  public final DecorationStyle createEditor(final PeriodSource header) {
    return TicketRenderer.merge(header.getGlobal(), header.getReturnTripActivationPending());
  }

  @Override
  public final TicketRenderer createRenderer(final TicketHeader factory) {
    return TicketRenderer.merge(factory.getGlobal(), factory.getReturnTripActivationPending());
  }

  @Override
  public final TicketHeaderLayout createLayout(TicketHeader2 header) {
    return TicketHeaderLayout.merge(header.getGlobal(), header.getReturnTripActivationPending());
  }

  @Override
  public final boolean matches(final Ticket3 ticket) {
    // A null ticket never matches.
    return ticket != null && ticket.isActivated() && !ticket.hasReturnTrip();
  }
}
