/*
 * Builds activity recognition managers from one fixed set of collaborators: the update service,
 * the activity event bus, the activity repository, the configuration repository and the work
 * scheduler. Every manager it creates shares these same instances.
 */
package com.siemens.mobility.sensor.sensors.activity.manager.standard

import androidx.work.WorkManager

import com.siemens.mobility.common.eventbus.EventBus
import com.siemens.mobility.sensor.persistence.entity.sensors.Activity
import com.siemens.mobility.sensor.persistence.repository.config.SensorConfigurationRepository
import com.siemens.mobility.sensor.persistence.repository.sensors.activity.ActivityRepository
import com.siemens.mobility.sensor.sensors.activity.ActivityRecognitionUpdateService
import com.siemens.mobility.sensor.sensors.activity.manager.ActivityRecognitionManagerConfiguration

class ActivityRecognitionManagerFactory(

    private val activityRecognitionUpdateService: ActivityRecognitionUpdateService,
    private val eventBus: EventBus<Activity>,
    private val activityRepository: ActivityRepository,
    private val sensorConfigurationRepository: SensorConfigurationRepository<ActivityRecognitionManagerConfiguration>,
    private val workManager: WorkManager
) {

    /**
     * Each call creates a new manager, so two calls give two independent subscription sets over
     * the same event bus and repository. The return type exposes only the public interface and
     * hides the internal class.
     */
    fun getRawActivityRecognitionManager(): ActivityRecognitionManager =
        RawActivityRecognitionManager(
            activityRecognitionUpdateService,
            eventBus,
            activityRepository,
            sensorConfigurationRepository,
            workManager
        )
}
