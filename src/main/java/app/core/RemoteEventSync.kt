/*
 * A base class for a session-scoped event store that can upload events. All storage and upload
 * work is left to subclasses. `sync` is the only shared logic, combining `tryUploadEvent`,
 * `removeEvent` and `markUploaded`.
 */
package app.core

import java.time.Instant
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow

abstract class RemoteEventSync {
    abstract fun observeSince(sessionId: String, fromInstant: Instant?): Flow<List<BestPriceTicketMetadata2>>
    abstract fun observeSession(sessionId: String): Flow<List<String>>
    abstract suspend fun tryUploadEvent(event: BestPriceTicketMetadata2): Long
    abstract suspend fun saveEvent(event: BestPriceTicketMetadata2)
    abstract suspend fun updateRecord(sessionId: String, eventId: String, uploaded: Boolean)
    abstract suspend fun markUploaded(sessionId: String, eventIds: List<String>)
    abstract suspend fun clearSession(sessionId: String?)
    abstract suspend fun findDevice(sessionId: String, deviceAddress: String): TicketWithData?
    abstract suspend fun deleteEvent(event: TicketContent)
    abstract suspend fun removeEvent(event: BestPriceTicketMetadata2)
    abstract suspend fun loadPendingIds(sessionId: String): List<String>

    /**
     * Uploads events in list order, and an event whose upload returns -1 is removed. After each
     * event, `ensureActive` throws CancellationException if cancelled, which skips `markUploaded`.
     * Otherwise every given ticketId is then marked uploaded, including the removed ones.
     */
    open suspend fun sync(sessionId: String, events: List<BestPriceTicketMetadata2>) {
        for (event in events) {
            if (tryUploadEvent(event) == -1L) {
                removeEvent(event)
            }
            coroutineContext.ensureActive()
        }
        markUploaded(sessionId, events.map { it.ticketId })
    }
}
