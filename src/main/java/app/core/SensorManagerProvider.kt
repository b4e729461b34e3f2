/*
 * A Dagger factory that, on each get call, looks up the system SensorManager from the Context the
 * injected provider returns.
 */
package app.core

import android.content.Context
import android.hardware.SensorManager
import dagger.internal.Factory
import javax.inject.Provider

public class SensorManagerProvider(private val contextProvider: Provider<Context>) :
        Factory<SensorManager> {
    override fun get(): SensorManager {
        val containerContext = contextProvider.get()
        return containerContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }
}
