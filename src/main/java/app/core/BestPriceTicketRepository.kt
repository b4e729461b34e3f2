/*
 * Reads best-price tickets from a local store. One lookup returns a stored ticket with its data,
 * marked downloaded. A flow joins live tickets with the session's succeeded ids to tag each
 * ticket's download state.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

class BestPriceTicketRepository(
    val dao: RemoteEventSync,
    private val timeProvider: TimeProvider
) {
    suspend fun getTicketContent(userId: String, id: String): BestPriceTicketContent? {
        val entity = dao.findDevice(userId, id) ?: return null
        val metadata = entity.metadata
        return BestPriceTicketContent(
            metadata.ticketId,
            BestPriceMapper.mapTicket(metadata, DownloadState.DOWNLOADED),
            entity.data
        )
    }

    fun getTickets(session: String): Flow<List<BestPriceTicketMetadata>> {
        // The clock is read once here, so the since bound stays fixed for the life of the returned
        // flow; combine re-emits when either source emits.
        return combine(
            dao.observeSince(session, timeProvider.now()),
            dao.observeSession(session)
        ) { tickets, successIds ->
            tickets.map { dbEntity ->
                val downloadState = when {
                    // A ticket in successIds counts as downloaded even if hasDownloadFailed is
                    // also true; only tickets that neither succeeded nor failed stay DOWNLOADING.
                    dbEntity.ticketId in successIds -> DownloadState.DOWNLOADED
                    dbEntity.hasDownloadFailed -> DownloadState.DOWNLOAD_FAILED
                    else -> DownloadState.DOWNLOADING
                }

                BestPriceMapper.mapTicket(dbEntity, downloadState)
            }
        }
            .flowOn(Dispatchers.Default)
    }
}
