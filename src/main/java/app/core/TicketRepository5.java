/*
 * Suspend-style store for PedometerData records selected by an int code and app id, with a
 * since-timestamp fetch, a purge before an instant and a synchronous change notice.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import java.time.Instant;
import java.util.List;

public interface TicketRepository5
{
	Object fetchTicketsSince(int code, String appId, Instant timestamp, kotlin.coroutines.Continuation<? super List<PedometerData>> continuation);

	Object saveTickets(List<PedometerData> tickets, kotlin.coroutines.Continuation<? super Unit> continuation);

	Object purgeBefore(String appId, Instant beforeTimestamp, kotlin.coroutines.Continuation<? super Unit> continuation);

	Object fetchTickets(int code, String appId, kotlin.coroutines.Continuation<? super List<PedometerData>> continuation);

	void notifyChanged(PedometerData ticket);
}
