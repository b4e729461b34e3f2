package de.rendavia.mticket.exception;

import app.core.FloatUtils2;

public class TicketNotFoundException extends Exception {

  /**
   * Creates a exception for a ticket, which was not found in ticket storage
   * @param ticketId the id of the ticket which was not found
   */
  public TicketNotFoundException(String ticketId) {
    // One message covers both a missing ticket and a ticket without a template.
    super(FloatUtils2.joinThree(
      "Ticket with id ", ticketId, " does not exist or has no template"));
  }

}
