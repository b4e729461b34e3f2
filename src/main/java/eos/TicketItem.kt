package eos

/** A ticket row of the dashboard. */
data class TicketItem(val ticketId: String)
