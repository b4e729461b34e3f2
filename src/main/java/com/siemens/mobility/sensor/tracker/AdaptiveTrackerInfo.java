/*
 * Holds the latest adaptive-tracker status as observable properties for Android data binding: the
 * current region, the new and old tracking states, the active location request, the dwell time and
 * the motion and stationary thresholds. Every setter logs the incoming value with Timber, stores
 * it, then calls notifyPropertyChanged with the generated BR id of the same name so that bound
 * views refresh. Three setters change the value before storing it: the old-state timestamp and the
 * first value of each shift pair go from milliseconds to whole seconds by integer division.
 * reset() clears every property through its setter, so each cleared property also sends its own
 * change notification.
 */
package com.siemens.mobility.sensor.tracker;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.android.gms.location.LocationRequest;
import com.siemens.mobility.sensor.BR;
import com.siemens.mobility.sensor.tracker.enums.TrackingState;
import com.siemens.mobility.sensor.tracker.helper.Region;

import timber.log.Timber;
import kotlin.Pair;

import java.util.concurrent.TimeUnit;
import java.time.Instant;

public final class AdaptiveTrackerInfo extends BaseObservable {

  @Bindable private Region currentRegion = null;

  /**
   * This uses java.time.Instant, the same Instant type that lastRegionRemoved uses.
   */
  @Bindable private Pair<? extends TrackingState, java.time.Instant> newStateEnteredPair = null;

  /**
   * The second value is in whole seconds, because the setter divides the millisecond input by
   * 1000.
   */
  @Bindable private Pair<TrackingState, Long> oldStateEnteredPair = null;

  @Bindable private LocationRequest newStateLocationRequest = null;

  @Bindable private Instant lastRegionRemoved = null;

  /**
   * Stored as given in milliseconds; unlike the pair setters, this setter does no unit conversion.
   */
  @Bindable private Long dwellTimeCurrentRegionInMillis = null;

  /**
   * The first value is in seconds after the setter's conversion, and the second value is kept
   * unchanged.
   */
  @Bindable private Pair<Long, Double> shiftUpTimeIntervalThresholdPair = null;

  /**
   * Only the setter assigns this field, and it always stores a Pair<Long, String> or null.
   */
  @Bindable private Pair<Long, ? extends Object> shiftDownTimeIntervalThresholdPair = null;

  @Bindable private Long currentInMotionTimeInterval = null;

  @Bindable private Double currentInMotionThreshold = null;

  @Bindable private Long currentStationaryTimeInterval = null;

  @Bindable private Double currentStationaryThreshold = null;

  public final Region getCurrentRegion() {
    return this.currentRegion;
  }

  /**
   * The unchecked cast only changes the compile-time type for callers; nothing is checked at
   * runtime.
   */
  @SuppressWarnings("unchecked")
  public final Pair<TrackingState, java.time.Instant> getNewStateEnteredPair() {
    return (Pair<TrackingState, java.time.Instant>) this.newStateEnteredPair;
  }

  public final Pair<TrackingState, Long> getOldStateEnteredPair() {
    return this.oldStateEnteredPair;
  }

  public final LocationRequest getNewStateLocationRequest() {
    return this.newStateLocationRequest;
  }

  public final Instant getLastRegionRemoved() {
    return this.lastRegionRemoved;
  }

  public final Long getDwellTimeCurrentRegionInMillis() {
    return this.dwellTimeCurrentRegionInMillis;
  }

  public final Pair<Long, Double> getShiftUpTimeIntervalThresholdPair() {
    return this.shiftUpTimeIntervalThresholdPair;
  }

  /**
   * The Object returned here is the String that the setter made with toString(), or the pair is
   * null.
   */
  @SuppressWarnings("unchecked")
  public final Pair<Long, Object> getShiftDownTimeIntervalThresholdPair() {
    return (Pair<Long, Object>) this.shiftDownTimeIntervalThresholdPair;
  }

  public final Long getCurrentInMotionTimeInterval() {
    return this.currentInMotionTimeInterval;
  }

  public final Double getCurrentInMotionThreshold() {
    return this.currentInMotionThreshold;
  }

  public final Long getCurrentStationaryTimeInterval() {
    return this.currentStationaryTimeInterval;
  }

  public final Double getCurrentStationaryThreshold() {
    return this.currentStationaryThreshold;
  }

  public final void setCurrentRegion(Region currentRegion) {
    Timber.d("currentRegion: " + currentRegion);

    this.currentRegion = currentRegion;
    this.notifyPropertyChanged(BR.currentRegion);
  }

  public final void setNewStateEnteredPair(Pair<? extends TrackingState, java.time.Instant> enteredPairJava) {
    Timber.d("newStateEnteredPair: " + enteredPairJava);

    this.newStateEnteredPair = enteredPairJava;
    this.notifyPropertyChanged(BR.newStateEnteredPair);
  }

  /**
   * Null clears the property; a non-null pair has its millisecond timestamp turned into seconds.
   */
  public final void setOldStateEnteredPair(Pair<? extends TrackingState, Long > enteredPair) {
    Timber.d("oldStateEnteredPair: " + enteredPair);

    Pair<TrackingState, Long> enteredPairConverted = null;

    if (enteredPair != null) {
      TrackingState state = enteredPair.getFirst();
      // Auto-unboxing here throws NullPointerException if the pair's second value is null.
      long timestamp = enteredPair.getSecond();
      // Integer division drops the remainder, e.g. 90_500 ms becomes 90 s.
      timestamp = timestamp / TimeUnit.SECONDS.toMillis(1L);
      enteredPairConverted = new Pair<>(state, timestamp);
    }

    this.oldStateEnteredPair = enteredPairConverted;
    this.notifyPropertyChanged(BR.oldStateEnteredPair);
  }

  public final void setNewStateLocationRequest(LocationRequest newStateLocationRequest) {
    Timber.d("newStateLocationRequest: " + newStateLocationRequest);

    this.newStateLocationRequest = newStateLocationRequest;
    this.notifyPropertyChanged(BR.newStateLocationRequest);
  }

  public final void setLastRegionRemoved(Instant lastRegionRemoved) {
    Timber.d("lastRegionRemoved: " + lastRegionRemoved);

    this.lastRegionRemoved = lastRegionRemoved;
    this.notifyPropertyChanged(BR.lastRegionRemoved);
  }

  public final void setDwellTimeCurrentRegionInMillis(Long newValue) {
    Timber.d("dwellTimeCurrentRegionMillis: " + newValue);

    this.dwellTimeCurrentRegionInMillis = newValue;
    this.notifyPropertyChanged(BR.dwellTimeCurrentRegionInMillis);
  }

  public final void setShiftUpTimeIntervalThresholdPair(Pair<Long, Double> newPair) {
    Timber.d("shiftUpTimeIntervalThresholdPair: " + newPair);

    Pair<Long, Double> converted = null;

    if (newPair != null) {
      // Same conversion as the old-state timestamp: 125_999 ms is stored as 125 s.
      long dwellTime = newPair.getFirst();
      dwellTime = dwellTime / TimeUnit.SECONDS.toMillis(1L);
      Double threshold = newPair.getSecond();
      converted = new Pair<>(dwellTime, threshold);
    }

    this.shiftUpTimeIntervalThresholdPair = converted;
    this.notifyPropertyChanged(BR.shiftUpTimeIntervalThresholdPair);
  }

  public final void setShiftDownTimeIntervalThresholdPair(Pair<Long, ? extends Object> newPair) {
    Timber.d("shiftDownTimeIntervalThresholdPair: " + newPair);

    // The threshold is kept as text, so values of any type can be shown the same way.
    Pair<Long, String> converted = null;

    if (newPair != null) {
      long dwellTime = newPair.getFirst();
      dwellTime = dwellTime / TimeUnit.SECONDS.toMillis(1L);
      // A non-null pair with a null second value throws NullPointerException here.
      String threshold = newPair.getSecond().toString();
      converted = new Pair<>(dwellTime, threshold);
    }

    this.shiftDownTimeIntervalThresholdPair = converted;
    this.notifyPropertyChanged(BR.shiftDownTimeIntervalThresholdPair);
  }

  public final void setCurrentInMotionTimeInterval(Long currentInMotionTimeInterval) {
    Timber.d("currentInMotionTimeInterval: " + currentInMotionTimeInterval);

    this.currentInMotionTimeInterval = currentInMotionTimeInterval;
    this.notifyPropertyChanged(BR.currentInMotionTimeInterval);
  }

  public final void setCurrentInMotionThreshold(Double currentInMotionThreshold) {
    Timber.d("currentInMotionThreshold: " + currentInMotionThreshold);

    this.currentInMotionThreshold = currentInMotionThreshold;
    this.notifyPropertyChanged(BR.currentInMotionThreshold);
  }

  public final void setCurrentStationaryTimeInterval(Long currentStationaryTimeInterval) {
    Timber.d("currentStationaryTimeInterval: " + currentStationaryTimeInterval);

    this.currentStationaryTimeInterval = currentStationaryTimeInterval;
    this.notifyPropertyChanged(BR.currentStationaryTimeInterval);
  }

  public final void setCurrentStationaryThreshold(Double currentStationaryThreshold) {
    Timber.d("currentStationaryThreshold: " + currentStationaryThreshold);

    this.currentStationaryThreshold = currentStationaryThreshold;
    this.notifyPropertyChanged(BR.currentStationaryThreshold);
  }

  /**
   * Goes through the setters rather than the fields, so that each of the twelve properties logs
   * and notifies its observers once, in this order.
   */
  public final void reset() {
    this.setNewStateEnteredPair(null);
    this.setOldStateEnteredPair(null);
    this.setNewStateLocationRequest(null);
    this.setCurrentRegion(null);
    this.setLastRegionRemoved(null);
    this.setDwellTimeCurrentRegionInMillis(null);
    this.setShiftDownTimeIntervalThresholdPair(null);
    this.setShiftUpTimeIntervalThresholdPair(null);
    this.setCurrentInMotionTimeInterval(null);
    this.setCurrentInMotionThreshold(null);
    this.setCurrentStationaryTimeInterval(null);
    this.setCurrentStationaryThreshold(null);
  }
}
