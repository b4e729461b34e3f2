/*
 * Builds the adaptive tracker and its helpers. RegionMonitor, AreaMonitor and the state factory
 * each take a RequestableLocation, and StateShifter takes an ActivityRepository.
 * provideAdaptiveTracker combines these helpers with raw managers taken from the location and
 * activity recognition factories. The class has no fields, and each call constructs a new object.
 */
package com.siemens.mobility.sensor.di.modul

import android.content.Context

import com.siemens.mobility.common.preferences.AdvancedSharedPreferences
import com.siemens.mobility.sensor.persistence.repository.sensors.activity.ActivityRepository
import com.siemens.mobility.sensor.sensors.activity.manager.standard.ActivityRecognitionManagerFactory
import com.siemens.mobility.sensor.sensors.location.RequestableLocation
import com.siemens.mobility.sensor.sensors.location.manager.standard.LocationManagerFactory
import com.siemens.mobility.sensor.tracker.helper.AreaMonitor
import com.siemens.mobility.sensor.tracker.helper.RegionMonitor
import com.siemens.mobility.sensor.tracker.helper.StateShifter
import com.siemens.mobility.sensor.tracker.manager.AdaptiveTrackerManager
import com.siemens.mobility.sensor.tracker.manager.AdaptiveTrackerManagerImpl
import com.siemens.mobility.sensor.tracker.statemachine.factory.AdaptiveTrackerStateFactory
import com.siemens.mobility.sensor.tracker.statemachine.factory.AdaptiveTrackerStateFactoryImpl

/**
 * Tracker modules to build adaptive tracker components or inject dependencies.
 *
 */
class TrackerModule {

    fun provideRegionMonitor(requestableLocation: RequestableLocation): RegionMonitor = RegionMonitor(requestableLocation)

    /**
     * Of the two monitors, only AreaMonitor also needs AdvancedSharedPreferences.
     */
    fun provideAreaMonitor(requestableLocation: RequestableLocation, prefs: AdvancedSharedPreferences): AreaMonitor = AreaMonitor(requestableLocation, prefs)

    /**
     * Returns AdaptiveTrackerStateFactoryImpl as the interface type that provideAdaptiveTracker
     * takes.
     */
    fun provideAdaptiveTrackerStateFactory(requestableLocation: RequestableLocation): AdaptiveTrackerStateFactory = AdaptiveTrackerStateFactoryImpl(requestableLocation)

    /**
     * ActivityRepository is the type that PersistenceModule.provideActivityRepository returns.
     */
    fun provideStateShifter(activityRepository: ActivityRepository): StateShifter = StateShifter(activityRepository)

    /**
     * Takes the factories rather than the managers. It reads rawLocationManager and calls
     * getRawActivityRecognitionManager() when the tracker is constructed, so the tracker keeps
     * whatever those return at the moment of this call.
     */
    fun provideAdaptiveTracker(
        context: Context,
        locationManagerFactory: LocationManagerFactory,
        activityRecognitionManagerFactory: ActivityRecognitionManagerFactory,
        stateFactory: AdaptiveTrackerStateFactory,
        stateShifter: StateShifter,
        regionMonitor: RegionMonitor,
        areaMonitor: AreaMonitor
    ): AdaptiveTrackerManager = AdaptiveTrackerManagerImpl(
        context,
        locationManagerFactory.rawLocationManager,
        activityRecognitionManagerFactory.getRawActivityRecognitionManager(),
        stateFactory,
        stateShifter,
        regionMonitor,
        areaMonitor
    )

}
