package com.siemens.mobility.sensor.tracker.manager;

import com.siemens.mobility.sensor.sensors.SensorManager;
import com.siemens.mobility.sensor.tracker.AdaptiveTrackerInfo;
import com.siemens.mobility.sensor.tracker.configuration.AdaptiveTrackerConfiguration;
import com.siemens.mobility.sensor.tracker.configuration.AreaMonitorConfiguration;
import com.siemens.mobility.sensor.util.PropertyAwareMutableLiveData;

import kotlin.coroutines.Continuation;

/**
 * {@link AdaptiveTrackerManager} interface provides the access to all adaptive tracking functionality and allows to manage the
 * lifecycle of the adaptive tracking service.
 */
public interface AdaptiveTrackerManager {

  /**
   * Single shared instance. The live info is kept in a static field, so every caller sees the same
   * holder.
   */
  AdaptiveTrackerManager.Companion Companion = AdaptiveTrackerManager.Companion.$$INSTANCE;

  /**
   * starts the sensor service used to cyclically receive updates on the location and moving activity of the device and provides
   * the adaptive tracking functionality among others.
   *
   * @param config  Adaptive tracker configuration to use
   * @param sensors sensors to report to adaptive tracking service
   */
  void startup(AdaptiveTrackerConfiguration config, SensorManager<?>... sensors);

  /**
   * @return true if service left any of its tracking areas.
   */
  boolean leftTrackingArea();

  /**
   * @return true if location is inside one of the tracking areas.
   */
  Object isInTrackingArea(AreaMonitorConfiguration areaMonitorConfig, Continuation<? super Boolean> $completion);

  void shutdown();

  final class Companion {
    /**
     * The constructor is private, so this is the only instance.
     */
    static final Companion $$INSTANCE = new Companion();

    /**
     * Static, so there is one holder per process. It stays null until setLiveInfo is called, and
     * getLiveInfo returns it unchecked.
     */
    private static PropertyAwareMutableLiveData<AdaptiveTrackerInfo> liveInfo;

    private Companion() {
    }

    /**
     * Returns a {@link PropertyAwareMutableLiveData}, wrapping the {@link AdaptiveTrackerInfo}, which is updated whenever there is
     * any update on the {@link AdaptiveTrackerInfo} itself or any of its included values.<br/>
     * <br/>
     * It is suggested to bind this object to UI widgets for displaying adaptive tracker information.
     */
    public final PropertyAwareMutableLiveData<AdaptiveTrackerInfo> getLiveInfo() {
      return liveInfo;
    }

    public final void setLiveInfo(PropertyAwareMutableLiveData<AdaptiveTrackerInfo> liveInfo) {
      // Replaces the holder for all callers. Observers attached to a previous holder stay on that
      // one and are not moved over.
      Companion.liveInfo = liveInfo;
    }
  }
}
