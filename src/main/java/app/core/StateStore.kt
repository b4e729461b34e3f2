package app.core

import eos.CheckInRequest
import eos.NearbyStationsListener
import eos.ResultCallback
import eos.SyncErrorListener
import eos.XixoServiceListener
import kotlinx.coroutines.flow.Flow

/**
 * The check-in service as the dashboard sees it: lifecycle, operating state, stations and the
 * check-in and check-out requests.
 */
interface StateStore {
    val lifecycleState: Flow<StateType>
    val operatingState: Flow<DashboardData>
    val problemDetails: Flow<Map<ProtectionCheckType, String>>
    val warnings: Flow<String?>
    val infos: Flow<String?>
    val remainingCheckInTime: Flow<Long?>

    fun currentLifecycleState(): StateType

    fun currentOperatingState(): DashboardData

    /** Milliseconds since the last failed sync, or null while syncing works. */
    fun syncErrorAge(): Long?

    fun addSyncErrorListener(listener: SyncErrorListener)

    fun removeSyncErrorListener(listener: SyncErrorListener)

    fun addNearbyStationsListener(listener: NearbyStationsListener)

    fun removeNearbyStationsListener(listener: NearbyStationsListener)

    fun addListener(listener: XixoServiceListener)

    fun removeListener(listener: XixoServiceListener)

    suspend fun activate()

    suspend fun markTicketViewed()

    fun checkIn(request: CheckInRequest, callback: ResultCallback)

    fun checkOut(trigger: CheckOutTrigger, callback: ResultCallback)

    fun requestAssistedCheckOut()

    fun sync(callback: ResultCallback)

    fun refresh()
}
