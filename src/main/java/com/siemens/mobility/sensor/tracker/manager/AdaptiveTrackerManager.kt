package com.siemens.mobility.sensor.tracker.manager

import com.siemens.mobility.sensor.sensors.SensorManager
import com.siemens.mobility.sensor.tracker.AdaptiveTrackerInfo
import com.siemens.mobility.sensor.tracker.configuration.AdaptiveTrackerConfiguration
import com.siemens.mobility.sensor.tracker.configuration.AreaMonitorConfiguration
import com.siemens.mobility.sensor.util.PropertyAwareMutableLiveData

/**
 * [AdaptiveTrackerManager] interface provides the access to all adaptive tracking functionality and allows to manage the
 * lifecycle of the adaptive tracking service.
 */
interface AdaptiveTrackerManager {

  /**
   * starts the sensor service used to cyclically receive updates on the location and moving activity of the device and provides
   * the adaptive tracking functionality among others.
   *
   * @param config  Adaptive tracker configuration to use
   * @param sensors sensors to report to adaptive tracking service
   */
  fun startup(config: AdaptiveTrackerConfiguration, vararg sensors: SensorManager<*>)

  /**
   * @return true if service left any of its tracking areas.
   */
  fun leftTrackingArea(): Boolean

  /**
   * @return true if location is inside one of the tracking areas.
   */
  suspend fun isInTrackingArea(areaMonitorConfig: AreaMonitorConfiguration): Boolean

  fun shutdown()

  companion object {
    /**
     * Returns a [PropertyAwareMutableLiveData], wrapping the [AdaptiveTrackerInfo], which is updated whenever there is
     * any update on the [AdaptiveTrackerInfo] itself or any of its included values.
     * One holder per process; it stays null until it is set. Observers attached to a previous
     * holder stay on that one and are not moved over.
     *
     * It is suggested to bind this object to UI widgets for displaying adaptive tracker information.
     */
    var liveInfo: PropertyAwareMutableLiveData<AdaptiveTrackerInfo>? = null
  }
}
