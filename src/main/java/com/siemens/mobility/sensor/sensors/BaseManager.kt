package com.siemens.mobility.sensor.sensors

import androidx.annotation.Keep
import androidx.work.WorkManager
import com.siemens.mobility.sensor.maintenance.CleanUpStrategyAware
import com.siemens.mobility.sensor.persistence.repository.config.SensorConfigurationRepository
import eos.G90
import eos.H10
import eos.V90
import eos.b70
import eos.ja0
import eos.p90

@Keep
abstract class BaseManager<SENSOR_CONFIGURATION : ManagerConfiguration>(
    internal val sensorConfigurationRepository: SensorConfigurationRepository<SENSOR_CONFIGURATION>,
    workManager: WorkManager
) : CleanUpStrategyAware<SENSOR_CONFIGURATION>(workManager),
    ConfigurableManager<SENSOR_CONFIGURATION>, V90 {

    /**
     * Sensor-value persistence subscriptions are held apart from the other subscriptions.
     */
    protected val disposables = H10()
    protected val persistSensorValuesDisposables: H10 = H10()

    private val job: G90 = p90.b()

    /**
     * Every read combines the same job with ja0.c().
     */
    override val coroutineContext: b70
        get() = job + ja0.c()

    abstract fun persistSensorValueIfActive(configuration: ManagerConfiguration)

    /**
     * Callback form of the suspend getter below. The configuration is loaded first, and onSuccess
     * is then run inside p90.B(ja0.c()).
     */
    override fun getCurrentConfiguration(onSuccess: (SENSOR_CONFIGURATION) -> Unit) {
        p90.t(this) {
            val configuration = getCurrentConfiguration()
            p90.B(ja0.c()) { onSuccess(configuration) }
        }
    }

    fun persistConfiguration(configuration: SENSOR_CONFIGURATION) {
        p90.t(this, ja0.a()) { sensorConfigurationRepository.persist(configuration) }
    }

    /**
     * The repository read runs inside p90.B(ja0.b()), so callers wait for it.
     */
    override suspend fun getCurrentConfiguration(): SENSOR_CONFIGURATION {
        return p90.B(ja0.b()) { sensorConfigurationRepository.getConfiguration() }
    }


}
