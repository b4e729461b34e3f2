package com.siemens.mobility.sensor;

/**
 * Ids of the bindable properties of this module's data binding (AdaptiveTrackerInfo and the
 * layout_tracker_info variable); 0 stands for all properties.
 */
public class BR {
  public static final int _all = 0;

  public static final int currentInMotionThreshold = 1;

  public static final int currentInMotionTimeInterval = 2;

  public static final int currentRegion = 3;

  public static final int currentStationaryThreshold = 4;

  public static final int currentStationaryTimeInterval = 5;

  public static final int dwellTimeCurrentRegionInMillis = 6;

  public static final int info = 7;

  public static final int lastRegionRemoved = 8;

  public static final int newStateEnteredPair = 9;

  public static final int newStateLocationRequest = 10;

  public static final int oldStateEnteredPair = 11;

  public static final int shiftDownTimeIntervalThresholdPair = 12;

  public static final int shiftUpTimeIntervalThresholdPair = 13;
}
