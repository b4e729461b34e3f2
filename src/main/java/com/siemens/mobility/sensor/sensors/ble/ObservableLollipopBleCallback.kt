/*
 * Adapts the ScanCallback API from Lollipop onward to an RxJava ObservableEmitter of
 * BeaconEventSensorDto. Single and batched scan results both pass through emitBeaconEvent, which
 * stamps each record with elapsed device time and network time and emits it without further
 * filtering. A scan failure ends the stream with a BleScanException. Each callback checks that the
 * emitter is not disposed before emitting, and cancel() stops the scan on the default adapter's LE
 * scanner.
 */
package com.siemens.mobility.sensor.sensors.ble

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.os.Build
import androidx.annotation.RequiresApi
import com.siemens.mobility.common.logging.Logger
import com.siemens.mobility.common.time.DeviceClock
import com.siemens.mobility.common.time.NetworkClock
import com.siemens.mobility.common.time.NetworkDate
import com.siemens.mobility.sensor.sensors.ble.model.BeaconEventSensorDto
import io.reactivex.functions.Cancellable
import io.reactivex.ObservableEmitter

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
internal class ObservableLollipopBleCallback(
    private val networkClock: NetworkClock,
    private val deviceClock: DeviceClock,
    private val logger: Logger,
    private val emitter: ObservableEmitter<BeaconEventSensorDto>) : ScanCallback(), Cancellable {

    companion object {
        private val TAG: String = ObservableLollipopBleCallback::class.java.simpleName
    }

    /**
     * Cancel the subscription by unregister the result callback from the ble service.
     */
    override fun cancel() {
        logger.debug(TAG, "Subscription canceled. Stopping BLE scan")
        try {
            stopScanning()
        } catch (e: Exception) {
            logger.error(TAG, e.message)
        }
    }

    /**
     * Create the beacon event dto from given [ScanResult] values and emit it.
     */
    private fun emitBeaconEvent(result: ScanResult?) {
        // Results without a scan record are dropped silently, which is also what lets the later !!
        // on scanRecord succeed.
        if (result?.scanRecord == null) {
            return
        }
        val deviceTime = deviceClock.elapsedRealTime()
        val timestamp: NetworkDate = networkClock.networkDate
        val beaconEvent: BeaconEventSensorDto =
            BeaconEventSensorDto.Companion.fromScanResult(
                deviceTime,
                timestamp,
                result.scanRecord!!.bytes,
                result.rssi,
                result.device.address
            )

        // This method does no disposed check of its own; callers perform it, so onBatchScanResults
        // checks once for the whole list.
        emitter.onNext(beaconEvent)
    }

    override fun onBatchScanResults(results: MutableList<ScanResult>) {
        // Discard result if subscription has been canceled
        if (emitter.isDisposed()) {
            return
        }

        // Notify all results
        for (result: ScanResult in results) {
            emitBeaconEvent(result)
        }
    }

    override fun onScanFailed(errorCode: Int) {
        // Discard result if subscription has been canceled
        if (emitter.isDisposed()) {
            return
        }

        // Notify the error to the subscriber
        emitter.onError(BleScanException.fromErrorCode(errorCode))
    }

    override fun onScanResult(callbackType: Int, result: ScanResult) {
        // Discard result if subscription has been canceled
        if (emitter.isDisposed()) {
            return
        }

        // Notify the result
        emitBeaconEvent(result)
    }

    private fun stopScanning() {
        val bluetoothAdapter: BluetoothAdapter = BluetoothAdapter.getDefaultAdapter() ?: return
        val scanner: BluetoothLeScanner? = bluetoothAdapter.bluetoothLeScanner
        // Stopping is skipped when the adapter has no LE scanner or is disabled; together with the
        // early return above, cancel does nothing without an enabled default adapter.
        if (null != scanner && bluetoothAdapter.isEnabled) {
            scanner.stopScan(this)
        }
    }
}
