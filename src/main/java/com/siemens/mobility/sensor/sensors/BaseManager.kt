/*
 * Base for sensor managers that keep their configuration in a SensorConfigurationRepository and
 * run coroutines in their own scope. The scope pairs a SupervisorJob with the main dispatcher, and
 * repository reads and writes are moved to the Default and IO dispatchers. Subclasses supply
 * persistSensorValueIfActive and can use the two disposable containers.
 */
package com.siemens.mobility.sensor.sensors

import androidx.annotation.Keep
import androidx.work.WorkManager
import com.siemens.mobility.sensor.maintenance.CleanUpStrategyAware
import com.siemens.mobility.sensor.persistence.repository.config.SensorConfigurationRepository
import kotlinx.coroutines.CompletableJob
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Keep
abstract class BaseManager<SENSOR_CONFIGURATION : ManagerConfiguration>(
    internal val sensorConfigurationRepository: SensorConfigurationRepository<SENSOR_CONFIGURATION>,
    workManager: WorkManager
) : CleanUpStrategyAware<SENSOR_CONFIGURATION>(workManager),
    ConfigurableManager<SENSOR_CONFIGURATION>, CoroutineScope {

    protected val disposables = CompositeDisposable()
    protected val persistSensorValuesDisposables: CompositeDisposable = CompositeDisposable()

    /**
     * A SupervisorJob keeps one failed child coroutine from cancelling the others or the scope
     * itself.
     */
    private val job: CompletableJob = SupervisorJob()

    /**
     * Every read combines the same job with Dispatchers.Main.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    /**
     * Takes the base ManagerConfiguration type, not SENSOR_CONFIGURATION, so implementations need
     * a cast to use the subtype.
     */
    abstract fun persistSensorValueIfActive(configuration: ManagerConfiguration)

    /**
     * Callback form of the suspend getter below. The configuration is loaded first, and onSuccess
     * is then run inside withContext(Dispatchers.Main).
     */
    override fun getCurrentConfiguration(onSuccess: (SENSOR_CONFIGURATION) -> Unit) {
        this.launch {
            val configuration = getCurrentConfiguration()
            withContext(Dispatchers.Main) { onSuccess(configuration) }
        }
    }

    fun persistConfiguration(configuration: SENSOR_CONFIGURATION) {
        // Fire-and-forget on IO: it returns before the write ends, so an immediate
        // getCurrentConfiguration may still read the earlier value.
        this.launch(Dispatchers.IO) { sensorConfigurationRepository.persist(configuration) }
    }

    /**
     * The repository read runs inside withContext(Dispatchers.Default), so callers wait for it.
     */
    override suspend fun getCurrentConfiguration(): SENSOR_CONFIGURATION {
        return withContext(Dispatchers.Default) { sensorConfigurationRepository.getConfiguration() }
    }


}
