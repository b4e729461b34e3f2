/*
 * Reads the current battery charge as a whole percentage from the sticky battery broadcast,
 * returning -1 when no broadcast is available.
 */
package com.siemens.mobility.sensor.helper

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

class Helper {
    companion object {
        fun getBatteryLevel(context: Context): Int {
            // Registering a null receiver only returns the last sticky intent; it does not
            // subscribe to updates.
            val batteryStatus = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            return batteryStatus?.let {
                val level = it.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                // The level is scaled to a percentage, for example level 45 and scale 50 give 90.
                val scale = it.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                (level * 100 / scale.toFloat()).toInt()
            } ?: -1
        }
    }
}
