/*
 * Contract for the trip ticket list: one suspending call loads a trip by database id into list
 * elements, and one plain call builds them from a trip and all ticket metadata.
 */
package de.rendavia.mticket.fragment.trip;

import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.model.trip.Trip;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface ConnectTripWithTicketMetaUseCase {
    Object loadTripWithConnectedTicketMetaData(long tripDatabaseId, Continuation<? super List<? extends TripTicketListElement>> continuation);

    List<TripTicketListElement> transformTripAndBaseTicketMetaToTripTicketList(Trip trip, List<? extends BaseTicketMeta> allTicketMetaList);
}
