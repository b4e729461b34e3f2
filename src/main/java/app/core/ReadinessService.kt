/*
 * Declares observe, fetch, clear and store operations for per-id travel permission records, plus a
 * timestamp update. The default sync replaces an id's records by clearing them before storing the
 * new list.
 */
package app.core

import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.flow.Flow
import java.time.Instant

abstract class ReadinessService {
    abstract fun observe(id: String): Flow<List<TravelPermissionEntity>>

    abstract fun updateTimestamp(instant: Instant): Completable

    abstract suspend fun clear(id: String)

    abstract suspend fun fetchRecords(id: String): List<TravelPermissionEntity>

    abstract fun storeRecords(travelPermissions: List<TravelPermissionEntity>)

    // Clears what is stored for the id, then stores the given records
    open suspend fun syncReadiness(id: String, travelPermissions: ArrayList<TravelPermissionEntity>) {
        // Clear is awaited before storeRecords runs, so the store never overlaps the clear.
        clear(id)
        storeRecords(travelPermissions)
    }
}
