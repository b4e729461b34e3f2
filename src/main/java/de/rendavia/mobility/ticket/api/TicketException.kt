package de.rendavia.mobility.ticket.api

/**
 * Thrown when a ticket could not be obtained.
 */
class TicketException : Exception()
