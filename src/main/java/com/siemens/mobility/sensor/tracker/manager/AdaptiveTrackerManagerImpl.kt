/*
 * Drives an adaptive tracking state machine and the location, activity-recognition and hardware
 * sensor managers that feed it. startup stores the configuration and sensor list, shuts down any
 * running state, installs the low state, starts every manager and only then enters that state,
 * while shutdown transitions to a new stopped state. States call back through the
 * AdaptiveTrackerContext members to reconfigure location, start or stop managers and change state.
 * Every received data point is handed to whichever state is current at that moment, one call at a
 * time.
 */
package com.siemens.mobility.sensor.tracker.manager

import android.content.Context
import android.widget.Toast
import com.siemens.mobility.sensor.R
import com.siemens.mobility.sensor.maintenance.CleanUpStrategyComponent
import com.siemens.mobility.sensor.maintenance.CleanUpStrategyConfiguration
import com.siemens.mobility.sensor.persistence.entity.DataPoint
import com.siemens.mobility.sensor.sensors.SensorManager
import com.siemens.mobility.sensor.sensors.accelerometer.manager.AccelerometerManagerConfiguration
import com.siemens.mobility.sensor.sensors.accelerometer.manager.standard.AccelerometerManager
import com.siemens.mobility.sensor.sensors.activity.manager.standard.ActivityRecognitionManager
import com.siemens.mobility.sensor.sensors.location.manager.LocationManagerConfiguration
import com.siemens.mobility.sensor.sensors.location.manager.standard.LocationManager
import com.siemens.mobility.sensor.sensors.orientation.manager.OrientationManagerConfiguration
import com.siemens.mobility.sensor.sensors.orientation.manager.standard.OrientationManager
import com.siemens.mobility.sensor.sensors.pedometer.manager.PedometerManagerConfiguration
import com.siemens.mobility.sensor.sensors.pedometer.manager.standard.PedometerManager
import com.siemens.mobility.sensor.tracker.AdaptiveTrackerInfo
import com.siemens.mobility.sensor.tracker.configuration.AdaptiveTrackerConfiguration
import com.siemens.mobility.sensor.tracker.configuration.AreaMonitorConfiguration
import com.siemens.mobility.sensor.tracker.error.AdaptiveTrackerException
import com.siemens.mobility.sensor.tracker.helper.AreaMonitor
import com.siemens.mobility.sensor.tracker.helper.RegionMonitor
import com.siemens.mobility.sensor.tracker.helper.StateShifter
import com.siemens.mobility.sensor.tracker.statemachine.factory.AdaptiveTrackerStateFactory
import com.siemens.mobility.sensor.tracker.statemachine.states.AdaptiveTrackerState
import com.siemens.mobility.sensor.tracker.statemachine.states.Stopped
import com.siemens.mobility.sensor.util.PropertyAwareMutableLiveData
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

/**
 * Implementation of the [AdaptiveTrackerManager] interface.
 */
internal class AdaptiveTrackerManagerImpl(
    private val context: Context,
    private val locationManager: LocationManager,
    private val activityManager: ActivityRecognitionManager,
    private val stateFactory: AdaptiveTrackerStateFactory,
    override val stateShifter: StateShifter,
    override val regionMonitor: RegionMonitor,
    override val areaMonitor: AreaMonitor
) : AdaptiveTrackerManager, AdaptiveTrackerContext, SensorManager.OnDataPointReceived,
    CoroutineScope {

    /**
     * Assigned only in startup; members that read it, such as startActivityTracking,
     * getCleanUpStrategyConfiguration and showToast, throw UninitializedPropertyAccessException if
     * reached before the first startup.
     */
    private lateinit var adaptiveTrackerConfiguration: AdaptiveTrackerConfiguration

    /**
     * Empty until startup, so stopManagers called before then stops only the location and activity
     * managers.
     */
    private var sensorManagerList: List<SensorManager<*>> = listOf()

    override val internalInfo = AdaptiveTrackerInfo()

    /**
     * Runs once per instance and replaces the shared liveInfo property on AdaptiveTrackerManager,
     * so the most recently constructed manager's holder is the one exposed.
     */
    init {
        PropertyAwareMutableLiveData<AdaptiveTrackerInfo>().apply {
            postValue(internalInfo)
        }.also {
            AdaptiveTrackerManager.liveInfo = it
        }
    }

    /**
     * Starting as a stopped state means the first startup skips the shutdown branch.
     */
    private var currentState: AdaptiveTrackerState = stateFactory.createStoppedState(this)

    override fun startup(
        configuration: AdaptiveTrackerConfiguration,
        vararg sensorManager: SensorManager<*>
    ) {
        Timber.d("Start adaptive tracking...")

        adaptiveTrackerConfiguration = configuration
        sensorManagerList = sensorManager.toList()

        // The configuration and sensor list are already replaced at this point, so anything that
        // reads them during this shutdown, such as stopManagers, sees the new managers rather than
        // the previous ones.
        if(currentState !is Stopped) {
            shutdown()
        }

        // Assigned directly instead of through transitionTo, so the stopped state's leave is not
        // called; managers are started before enter so the new state finds them running.
        currentState = stateFactory.createLowState(this, adaptiveTrackerConfiguration)
        startManagers()
        currentState.enter()
    }

    /**
     * Clears monitoring history and info only; the current state and all managers keep running.
     */
    override fun reset() {
        Timber.d("Reset adaptive tracking!")

        areaMonitor.resetCurrentMonitoredArea()
        regionMonitor.reset()
        stateShifter.resetTimestamps()

        internalInfo.reset()
    }

    override fun shutdown() {
        Timber.d("Shut down adaptive tracking!")

        val newState: AdaptiveTrackerState = stateFactory.createStoppedState(this);
        transitionTo(newState)
    }

    // AdaptiveTrackerContext

    override val coroutineContext: CoroutineContext
        get() = Job() + Dispatchers.Main

    /**
     * True once the area monitor has recorded a date for leaving the tracking area.
     */
    override fun leftTrackingArea(): Boolean = areaMonitor.leftTrackingAreaDate != null

    /**
     * The area check runs on the Default dispatcher, so callers suspend instead of blocking the
     * main thread.
     */
    override suspend fun isInTrackingArea(configuration: AreaMonitorConfiguration): Boolean =
        withContext(Dispatchers.Default) {
            areaMonitor.didEnterLimitedArea(configuration)
        }

    override fun setLocationManagerConfiguration(
        state: AdaptiveTrackerState,
        locationManagerConfiguration: LocationManagerConfiguration
    ) {
        // Only the current state may reconfigure location; a state that has already been left (for
        // example, one still finishing work after transitionTo) is ignored and only logged.
        if(currentState == state) {
            Timber.i(
                "Set new location manager configuration for state '${state}' (" +
                        "${locationManagerConfiguration.locationRequestConfiguration}"
            )
            locationManager.configure(
                locationManagerConfiguration,
                {
                    Timber.d(it)
                },
                {
                    // currentState is read when the error callback runs, which may already differ
                    // from the state that asked for the change.
                    Timber.e(AdaptiveTrackerException("Error configuring location manager in " +
                            "$currentState"))
                }
            )
        } else {
            Timber.w(
                "Get other state '${state}' than current '$currentState': " +
                        "Skip set location manager configuration!"
            )
        }
    }

    /**
     * leave runs on the old state before the reference is swapped and enter runs on the new one
     * after, so each state sees a matching leave/enter pair; unlike onDataPointReceived this
     * method is not synchronized.
     */
    override fun transitionTo(newState: AdaptiveTrackerState) {
        Timber.d("Transition from '$currentState' to '$newState'")

        currentState.leave()
        currentState = newState
        currentState.enter()
    }

    /**
     * Activity recognition listens only after its configure call succeeds, whereas location
     * listening starts immediately.
     */
    override fun startManagers() {
        Timber.d("Start managers...")

        startActivityTracking()

        locationManager.startListening(this)

        startHardwareManagers()
    }

    /**
     * Every stop outcome is only logged; no manager's result changes what happens to the others.
     */
    override fun stopManagers() {
        locationManager.stop(
            {
                Timber.d(it)
            },
            {
                Timber.e(it)
            }
        )

        activityManager.stop(
            {
                Timber.d(it)
            },
            {
                Timber.e(it)
            }
        )

        sensorManagerList.forEach {
            it.stop(
                {
                    Timber.d(it)
                },
                {
                    Timber.e(it)
                }
            )
        }
    }

    private fun startActivityTracking() {
        // startListening sits in the success callback, so a failed configuration leaves activity
        // recognition not listening and only logs an exception.
        activityManager.configure(
            adaptiveTrackerConfiguration.activityRecognitionManagerConfiguration, {
                activityManager.startListening(this)
                Timber.d(it)
            }, {
                Timber.e(
                    AdaptiveTrackerException(
                        "Error starting ACTIVITY tracking in ${this::class.java.simpleName}"
                    )
                )
            }
        )
    }

    /**
     * Each supported manager gets an anonymous configuration, and it starts listening only after
     * configure succeeds; a failure is logged and, in developer mode, reported as a toast.
     */
    private fun startHardwareManagers() {
        sensorManagerList.forEach {
            when (it) {
                is PedometerManager -> {
                    // The getter builds a fresh clean-up configuration on every read, so it
                    // reflects whatever adaptiveTrackerConfiguration holds at that time.
                    val configuration = object : PedometerManagerConfiguration {
                        override val cleanUpStrategy: CleanUpStrategyConfiguration
                            get() = getCleanUpStrategyConfiguration(
                                CleanUpStrategyComponent.PEDOMETER
                            )
                    }
                    it.configure(configuration, { info ->
                        Timber.d(info)
                        it.startListening(this)
                    }, { error ->
                        Timber.w(error)

                        showToast(R.string.pedometer_not_available)
                    })
                }
                is AccelerometerManager -> {
                    val configuration = object : AccelerometerManagerConfiguration {
                        override val cleanUpStrategy: CleanUpStrategyConfiguration
                            get() = getCleanUpStrategyConfiguration(
                                CleanUpStrategyComponent.ACCELEROMETER
                            )
                    }
                    it.configure(configuration, { info ->
                        Timber.d(info)
                        it.startListening(this)
                    }, { error ->
                        Timber.w(error)

                        showToast(R.string.accelerometer_not_available)
                    })
                }
                is OrientationManager -> {
                    val configuration = object : OrientationManagerConfiguration {
                        override val cleanUpStrategy: CleanUpStrategyConfiguration
                            get() = getCleanUpStrategyConfiguration(
                                CleanUpStrategyComponent.ORIENTATION
                            )
                    }
                    it.configure(configuration, { info ->
                        Timber.d(info)
                        it.startListening(this)
                    }, { error ->
                        Timber.w(error)

                        showToast(R.string.orientation_not_available)
                    })
                }
                else -> {
                    // Unsupported managers are never started but stay in sensorManagerList, so
                    // stopManagers still calls stop on them.
                    Timber.w("$it not supporter by ${AdaptiveTrackerManagerImpl::class.java.simpleName}!")
                }
            }
        }
    }

    // OnDataPointReceived

    @Synchronized
    override fun onDataPointReceived(dataPoint: DataPoint) {
        // The lock on this instance serializes data points arriving from several managers, so a
        // state never processes two at once.
        currentState.processDataPoint(dataPoint)
    }

    // Private functions

    private fun getCleanUpStrategyConfiguration(component: CleanUpStrategyComponent): CleanUpStrategyConfiguration {
        // For example, cleanUpIntervalInDays = 7 yields a configuration for the given component
        // with an interval of 7 in TimeUnit.DAYS.
        return CleanUpStrategyConfiguration(
            component,
            adaptiveTrackerConfiguration.cleanUpIntervalInDays,
            TimeUnit.DAYS
        )
    }

    /**
     * Launches on the Main dispatcher so the toast is created on the UI thread; because
     * coroutineContext builds a new Job on each access, these coroutines share no parent that
     * could cancel them together.
     */
    private fun showToast(stringRes: Int) = launch {
        // Checked inside the coroutine, so the developer-mode flag is read when the coroutine
        // runs, not when the error was reported.
        if (adaptiveTrackerConfiguration.isDeveloperMode) {
            Toast.makeText(context, context.getString(stringRes),
                Toast.LENGTH_SHORT).show()
        }
    }
}
