/*
 * Exposes battery and power-save state as a shared flow that refreshes on system broadcasts.
 * observeState registers a receiver for power-save, device-idle and battery-changed intents. Each
 * received intent triggers a fresh read through readBatteryState, and one read is emitted up front
 * so subscribers get a value before any broadcast arrives. The stream is shared in the given
 * scope, replays the latest status to new subscribers and unregisters the receiver when no
 * subscriber remains.
 */
package app.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.PowerManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn

class PowerStateMonitor(
    val context: Context,
    private val scope: CoroutineScope,
) {
    val powerManager =
        context.getSystemService(Context.POWER_SERVICE) as PowerManager
    private val batteryManager =
        context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager

    /**
     * Each call builds a separate shared flow with its own receiver, so callers that want one
     * registration must reuse the returned flow.
     */
    fun observeState(): SharedFlow<PowerManagerStatus> {
        val filter = IntentFilter().apply {
            addAction(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED)
            addAction(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED)
            addAction(Intent.ACTION_BATTERY_CHANGED)
        }
        val broadcasts = callbackFlow {
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // The intent's contents are never read downstream; it only signals that the
                    // state should be read again.
                    trySend(intent)
                }
            }
            context.registerReceiver(receiver, filter)
            awaitClose { context.unregisterReceiver(receiver) }
        }
        val stateFlow = broadcasts.map { readBatteryState(this@PowerStateMonitor) }
        val flow = stateFlow.onStart { emit(readBatteryState(this@PowerStateMonitor)) }
        val started = SharingStarted.WhileSubscribed()
        return flow.shareIn(scope, started, 1)
    }

    companion object {
        fun readBatteryState(monitor: PowerStateMonitor): PowerManagerStatus {
            val powerSaveMode = monitor.powerManager.isPowerSaveMode
            val batteryManager = monitor.batteryManager
            // Int.MIN_VALUE means the capacity is not available; fall back to 100
            var capacity: Int? = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            if (capacity == Int.MIN_VALUE) {
                capacity = null
            }
            val batteryLevel = capacity ?: 100
            val status = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS)
            // A full battery also counts as charging.
            val isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                    status == BatteryManager.BATTERY_STATUS_FULL
            return PowerManagerStatus(batteryLevel, powerSaveMode, isCharging)
        }
    }
}
