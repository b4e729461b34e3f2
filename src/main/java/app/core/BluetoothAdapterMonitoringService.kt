/*
 * Checks and watches whether the Bluetooth adapter is enabled, reporting the result as
 * BLUETOOTH_ADAPTER DashboardIssue values. checkState runs a one-shot check and throws an ERROR
 * issue when the adapter is off. monitor returns a cold flow that feeds each change of the enabled
 * flag through BluetoothStateFlow and BluetoothStateMapper. Both do nothing in emulator mode.
 */
package app.core

import de.rendavia.xixo.sdk.exceptions.OperatingStateEventErrorException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class BluetoothAdapterMonitoringService(
    val bleScannerService: StateHolder3,
    val timeProvider: TimeProvider,
    val config: AppConfig
) : MonitoringService {

    override suspend fun checkState() {
        if (!config[AppConfig3.emulatorMode]) {
            val enabled = bleScannerService.isEnabled()
            if (!enabled) {
                throw OperatingStateEventErrorException(
                    DashboardIssue(
                        ProtectionCheckType.BLUETOOTH_ADAPTER,
                        EventStatus.ERROR,
                        timeProvider.now()
                    )
                )
            }
        }
    }

    // The emulator-mode check runs each time the returned flow is collected
    override fun monitor(): Flow<DashboardIssue> {
        return flow {
            if (config[AppConfig3.emulatorMode]) {
                return@flow
            }
            val enabledFlow = bleScannerService.enabledFlow
            // Repeated equal values are dropped, so the flag sequence true, true, false yields
            // only OK then ERROR.
            val enabledUpdates = enabledFlow.distinctUntilChanged()
            emitAll(BluetoothStateFlow(enabledUpdates, this@BluetoothAdapterMonitoringService))
        }
    }
}
