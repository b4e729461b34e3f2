/*
 * Constructs the activity recognition pipeline: an update service built from the Android context,
 * and a processing service with no dependencies. It also builds a standard manager factory that
 * joins the update service with an activity event bus, repository, configuration and WorkManager,
 * plus an Rx factory over the standard one. Unlike the accelerometer wiring, the update service
 * here takes no event bus; only the manager factory receives it.
 */
package com.siemens.mobility.sensor.di.modul

import android.content.Context
import androidx.work.WorkManager
import com.siemens.mobility.common.eventbus.EventBus
import com.siemens.mobility.common.eventbus.EventBusImpl
import com.siemens.mobility.sensor.persistence.entity.sensors.Activity
import com.siemens.mobility.sensor.persistence.repository.config.SensorConfigurationRepository
import com.siemens.mobility.sensor.persistence.repository.sensors.activity.ActivityRepository
import com.siemens.mobility.sensor.sensors.activity.ActivityProcessingService
import com.siemens.mobility.sensor.sensors.activity.ActivityProcessingServiceImpl
import com.siemens.mobility.sensor.sensors.activity.ActivityRecognitionUpdateService
import com.siemens.mobility.sensor.sensors.activity.ActivityRecognitionUpdateServiceImpl
import com.siemens.mobility.sensor.sensors.activity.manager.ActivityRecognitionManagerConfiguration
import com.siemens.mobility.sensor.sensors.activity.manager.rx.ActivityRecognitionManagerRxFactory
import com.siemens.mobility.sensor.sensors.activity.manager.standard.ActivityRecognitionManagerFactory

class ActivityModule {

    /**
     * Creates a new bus on each call; any other code that publishes activities must be given the
     * same instance the manager factory receives.
     */
    fun provideActivityRecognitionResultEventBus(): EventBus<Activity> = EventBusImpl()

    fun provideActivityRecognitionUpdateService(
        context: Context
    ): ActivityRecognitionUpdateService = ActivityRecognitionUpdateServiceImpl(context)

    /**
     * Needs no inputs and is not passed to the manager factory by this class.
     */
    fun provideActivityProcessingService(): ActivityProcessingService =
        ActivityProcessingServiceImpl()

    fun provideActivityRecognitionManagerFactory(
        activityRecognitionUpdateService: ActivityRecognitionUpdateService,
        eventBus: EventBus<Activity>,
        activityRepository: ActivityRepository,
        sensorConfigurationRepository: SensorConfigurationRepository<ActivityRecognitionManagerConfiguration>,
        workManager: WorkManager
    ): ActivityRecognitionManagerFactory =
        ActivityRecognitionManagerFactory(
            activityRecognitionUpdateService,
            eventBus,
            activityRepository,
            sensorConfigurationRepository,
            workManager
        )

    /**
     * Built from an existing standard factory rather than from the individual services and
     * repositories.
     */
    fun provideActivityRecognitionManagerRxFactory(activityRecognitionManagerFactory: ActivityRecognitionManagerFactory): ActivityRecognitionManagerRxFactory =
        ActivityRecognitionManagerRxFactory(activityRecognitionManagerFactory)
}
