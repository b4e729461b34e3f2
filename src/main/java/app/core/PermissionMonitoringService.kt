package app.core

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import de.rendavia.xixo.sdk.exceptions.OperatingStateEventErrorException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformWhile
import kotlin.time.Duration.Companion.seconds

class PermissionMonitoringService(
    private val context: Context,
    private val timeProvider: TimeProvider,
    private val sdkConfiguration: SdkConfiguration,
) : MonitoringService {
    override suspend fun checkState() {
        if (!hasRequiredPermissions())
            // Thrown whenever any of the permissions checked below is missing.
            throw OperatingStateEventErrorException(
                DashboardIssue(
                    type = ProtectionCheckType.PERMISSION,
                    status = EventStatus.ERROR,
                    timestamp = timeProvider.now()
                )
            )
    }

    /**
     * Checks the status of the runtime permissions every second until they are granted.
     * It emits when the status of the permissions changed.
     */
    override fun monitor(): Flow<DashboardIssue> {
        // Example ticks false, false, true give ERROR then OK, then completion. If the first tick
        // is already granted, nothing is emitted.
        return DelayUtils.createDelayedFlow(1.seconds.inWholeMilliseconds)
            .map { hasRequiredPermissions() }
            .transformWhile {
                // emits the value, including the first granted one, then stops
                emit(it)
                // Returning false after the first granted value completes the flow, so polling
                // stops once permissions are granted.
                !it
            }
            .dropWhile { it }
            .distinctUntilChanged()
            .map {
                // modifiedAt records when the change was observed, not when the permission
                // changed.
                DashboardIssue(
                    type = ProtectionCheckType.PERMISSION,
                    status = if (it) EventStatus.OK else EventStatus.ERROR,
                    timestamp = timeProvider.now()
                )
            }
    }

    /*
    * checks the required runtime permissions:
    * Fine Location
    * Activity recognition as of API 29
    * Bluetooth Scan as of API 31, when enabled in the SDK configuration
    * Notifications as of API 33
    */
    fun hasRequiredPermissions(): Boolean {
        // Each nested check yields true below its API level. Bluetooth scan is required only on
        // API 31+ and only when shouldListenForEddystone is set.
        return (
                context.checkSelfPermission(
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED &&
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // extra permission of AR start as of API 29
                            context.checkSelfPermission(
                                Manifest.permission.ACTIVITY_RECOGNITION
                            ) == PackageManager.PERMISSION_GRANTED
                                    && if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                // extra permission of Bluetooth scan start as of API 31
                                !(
                                        (sdkConfiguration.shouldListenForEddystone) &&
                                                (
                                                        context.checkSelfPermission(
                                                            Manifest.permission.BLUETOOTH_SCAN
                                                        ) != PackageManager.PERMISSION_GRANTED
                                                        )
                                        ) &&
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                            //notifications permission
                                            context.checkSelfPermission(
                                                Manifest.permission.POST_NOTIFICATIONS
                                            ) == PackageManager.PERMISSION_GRANTED
                                        } else true
                            } else true
                        } else true
                )
    }
}
