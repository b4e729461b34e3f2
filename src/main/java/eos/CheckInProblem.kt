/*
 * A closed set of check-in blockers for exhaustive when checks. Fixed kinds are singleton objects,
 * while the cases that carry a server message, an unsupported value or the thrown error are data
 * classes.
 */
package eos

/** Why checking in is blocked, or that such a block was lifted (the *Resolved objects). */
sealed class CheckInProblem {
    object Permission : CheckInProblem()

    object Bluetooth : CheckInProblem()

    object DeviceStatus : CheckInProblem()

    object DeviceStatusResolved : CheckInProblem()

    object Location : CheckInProblem()

    object BatteryOptimization : CheckInProblem()

    object Silent : CheckInProblem()

    object OfflineLimit : CheckInProblem()

    object Geofence : CheckInProblem()

    object GeofenceResolved : CheckInProblem()

    object SyncState : CheckInProblem()

    object Other : CheckInProblem()

    data class ServerMessage(val message: String?) : CheckInProblem()

    data class Unsupported(val value: String?) : CheckInProblem()

    data class Failure(val error: Throwable) : CheckInProblem()
}
