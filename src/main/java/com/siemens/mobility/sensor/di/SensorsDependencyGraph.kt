/*
 * Builds the sensor dependency graph on demand and hands its component to Android classes that
 * cannot receive constructor injection. init first creates a common component from the context,
 * preferences name and app key. It then builds a sensors component on top of it, stores that
 * component and marks the graph initialized. The inject methods forward a worker or broadcast
 * receiver to the stored component and refuse to run before init. Timber trees are planted at most
 * once, on the first init that allows it.
 */
package com.siemens.mobility.sensor.di

import android.content.Context
import androidx.annotation.Keep
import com.siemens.mobility.common.di.CommonComponent
import com.siemens.mobility.common.di.DaggerCommonComponent
import com.siemens.mobility.common.di.SdkCommonModule
import com.siemens.mobility.sensor.di.modul.SensorsModule
import com.siemens.mobility.sensor.logging.LoggerDebugTree
import com.siemens.mobility.sensor.logging.SensorLogPersistenceDebugTree
import com.siemens.mobility.sensor.maintenance.DatabaseCleanUpWorker
import com.siemens.mobility.sensor.sensors.activity.ActivityRecognitionUpdatesBroadcastReceiver
import com.siemens.mobility.sensor.sensors.location.LocationUpdatesBroadcastReceiver
import timber.log.Timber
import java.util.Collections

/**
 * Creates the Sensors component and injects its dependencies where needed.
 */
@Keep
class SensorsDependencyGraph {

    @Keep
    companion object {

        /**
         * Replaced on every init call, so inject always uses the component from the latest init.
         */
        lateinit var sensorsComponent: SensorsComponent

        /**
         * Set after the first init even when no trees are planted, so a later init with plantTrees
         * true plants nothing.
         */
        private var isInitialized: Boolean = false

        /**
         * Check if the SDK is initialized, if not throws an exception.
         */
        private fun checkInitialization() {
            if (!isInitialized)
                throw IllegalStateException("SDK is not initialized.")
        }

        fun init(
            context: Context,
            preferencesName: String,
            appKey: String?,
            plantTrees: Boolean = true
        ): SensorsComponent {
            val sensorsModule = SensorsModule(context, appKey)
            val commonComponent: CommonComponent = DaggerCommonComponent
                .builder()
                .sdkCommonModule(SdkCommonModule(context, preferencesName, appKey))
                .build()
            val sensorsComponent = DaggerSensorsComponent
                .builder()
                .commonComponent(commonComponent)
                .sensorsModule(sensorsModule)
                .build()
            // Must be stored before plantTimberTrees runs, because that method reads the tree from
            // this field.
            this.sensorsComponent = sensorsComponent

            /* initialize trees */
            if (!isInitialized && plantTrees) {
                plantTimberTrees()
            }

            /* initialisation finished */
            isInitialized = true
            return sensorsComponent
        }

        private fun plantTimberTrees() {
            val listTree = Timber.forest()
            /* looks for already planted debug trees, the result is not used */
            if (listTree.size > 0) {
                for (plantedTree in listTree) {
                    if (plantedTree is SensorLogPersistenceDebugTree) continue
                    val isLoggerTree = plantedTree is LoggerDebugTree
                }
            }

            val forest = Timber.Forest
            val tree: Timber.Tree = sensorsComponent.provideSensorPersistenceLogTree()
            // Timber.Forest forwards logs to every planted tree, so planting it into itself would
            // loop; require throws IllegalArgumentException in that case.
            require(tree !== forest) { "Cannot plant Timber into itself." }
            Timber.plant(tree)
        }

        @JvmStatic
        fun inject(worker: DatabaseCleanUpWorker) {
            // Throws IllegalStateException before init, instead of failing on the unset lateinit
            // field.
            checkInitialization()
            sensorsComponent.inject(worker)
        }

        @JvmStatic
        fun inject(locationUpdatesBroadcastReceiver: LocationUpdatesBroadcastReceiver) {
            checkInitialization()
            sensorsComponent.inject(locationUpdatesBroadcastReceiver)
        }

        @JvmStatic
        fun inject(broadcastReceiver: ActivityRecognitionUpdatesBroadcastReceiver) {
            checkInitialization()
            sensorsComponent.inject(broadcastReceiver)
        }
    }
}
