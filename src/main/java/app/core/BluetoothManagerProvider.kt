/*
 * Supplies the system Bluetooth manager, getting the Context from its provider again on every
 * get() call.
 */
package app.core

import android.bluetooth.BluetoothManager
import android.content.Context
import javax.inject.Provider

class BluetoothManagerProvider(private val contextProvider: Provider<Context>) : Provider<BluetoothManager> {

    override fun get(): BluetoothManager {
        val context = contextProvider.get()
        return context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    }

}
