package de.rendavia.xixo.sdk.internal.xixo.sensor.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.IntentFilter
import de.rendavia.xixo.sdk.internal.common.watchdog
import app.core.BeaconEvent
import app.core.BleScannerConfiguration
import app.core.BleScannerFilterProvider
import app.core.StateHolder3
import com.siemens.mobility.common.time.DeviceClock
import io.reactivex.rxjava3.core.Observable
import app.core.TimeProvider
import app.core.EventLogger
import kotlinx.coroutines.rx3.asObservable
import app.core.receiveBroadcasts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class BleScannerServiceImpl(
    private val context: Context,
    scope: CoroutineScope,
    private val bluetoothManager: BluetoothManager,
    val timeProvider: TimeProvider,
    val deviceClock: DeviceClock,
    private val config: BleScannerConfiguration,
    private val eventLogger: EventLogger,
    private val bleScannerFilterProvider: BleScannerFilterProvider
) : StateHolder3 {

    /**
     * Returns `true` if a Bluetooth adapter is available and switched on, `false` otherwise.
     *
     * @return `true` if a Bluetooth adapter is available and switched on, `false` otherwise
     */
    override fun isEnabled(): Boolean =
        /* The adapter may be null, if the android app is running on hardware which does not support Bluetooth. */
        bluetoothManager.adapter.let { adapter -> adapter != null && adapter.state == BluetoothAdapter.STATE_ON }

    /**
     * Replay expiration 0 drops the cached state once sharing stops, so a later subscriber gets a
     * fresh value.
     */
    private val adapterStateFlow: Flow<Boolean> by lazy {
        val filter = IntentFilter()
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        // Intent extras are ignored; the adapter state is re-read on each broadcast.
        context.receiveBroadcasts(filter)
            .map { isEnabled() }
            .onStart {
                // The broadcast only fires on changes, so the current state is emitted first.
                emit(isEnabled())
            }
            .distinctUntilChanged()
            .shareIn(
                scope,
                SharingStarted.WhileSubscribed(500, 0),
                1
            )
    }

    /**
     * A hot flow of [BeaconEvent] subscriptions which represent currently visible bluetooth sensors.
     *
     * In order to release the activated ble scanner for battery and performance reasons,
     * cancel the running coroutine of BLE scanner
     *
     */
    @SuppressLint("MissingPermission")
    private val beaconEventFlow: Flow<BeaconEvent> = callbackFlow<Any> {
        val adapter = bluetoothManager.adapter
            ?: throw BleScanException.of(BleScanException.Reason.BLUETOOTH_NOT_AVAILABLE)
        // bluetoothLeScanner is null while the adapter is off, hence the disabled reason here.
        val scanner =
            adapter.bluetoothLeScanner
                ?: throw BleScanException.of(BleScanException.Reason.BLUETOOTH_DISABLED)


        if (!adapter.isEnabled) {
            throw BleScanException.of(BleScanException.Reason.BLUETOOTH_DISABLED)
        }
        val scanCallback = BleScanCallback(this@BleScannerServiceImpl, this)
        // The filter is read once per scan start, so later filter changes only apply after the
        // scan restarts.
        val filter = bleScannerFilterProvider.filterFlow.first()
        scanner.startScan(filter, config.settings, scanCallback)
        // Under WhileSubscribed(500, 0), the scan stops 500 ms after the last collector leaves.
        awaitClose {
            scanner.stopScan(scanCallback)
        }
    }
        // to catch BleScanExceptions to re-throw them later on
        .catch { emit(it) }
        .watchdog(
            10.toDuration(DurationUnit.SECONDS),
            30.toDuration(DurationUnit.SECONDS)
        ) {
            eventLogger.logFlowError("BleScannerService", "beacon", it)
        }
        .buffer()
        .shareIn(scope, SharingStarted.WhileSubscribed(500, 0), 0)
        // re-throw the caught BleScanExceptions to the collectors
        .map {
            // Errors travel through the shared flow as values, since shareIn does not pass
            // upstream exceptions to collectors; each collector rethrows them here.
            if (it is Throwable) throw it
            it as BeaconEvent
        }

    override fun getEnabledFlow(): Flow<Boolean> = adapterStateFlow

    override fun getScope(): Observable<BeaconEvent> = beaconEventFlow.asObservable()
}
