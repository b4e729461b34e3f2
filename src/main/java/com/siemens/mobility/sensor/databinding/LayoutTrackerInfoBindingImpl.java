/*
 * Fills the tracker-info layout from one AdaptiveTrackerInfo. The constructor maps the root and
 * seventeen TextViews into slots, marks everything dirty and asks for a rebind. setInfo, or
 * setVariable with BR.info, registers the object as observed field 0 and marks everything dirty
 * again. Any property change on that object arrives in onFieldChange, which sets the same
 * all-dirty state. The binding base later calls executeBindings, which clears the flags and
 * rewrites every view from the current values. The dirty word can be touched from several threads,
 * so each read or write of it is synchronized on the binding.
 */
package com.siemens.mobility.sensor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.gms.location.LocationRequest;
import com.siemens.mobility.sensor.BR;
import com.siemens.mobility.sensor.R;
import com.siemens.mobility.sensor.tracker.AdaptiveTrackerInfo;
import com.siemens.mobility.sensor.tracker.helper.Region;

/**
 * Binding of layout_tracker_info: the views are looked up once by id, and every change of the bound
 * AdaptiveTrackerInfo (an observable) schedules a rebind that writes its current values as text.
 */
public class LayoutTrackerInfoBindingImpl extends LayoutTrackerInfoBinding {
  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the root
   * container, so the numbers run from 1 to 17 and must match the cast order in the private
   * constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_tracking_state_info_in_motion_higher, 1);
    sViewsWithIds.put(R.id.tv_tracking_state_info_in_motion_threshold, 2);
    sViewsWithIds.put(R.id.tv_tracking_state_info_in_motion_title, 3);
    sViewsWithIds.put(R.id.tv_tracking_state_info_location_request_fastest, 4);
    sViewsWithIds.put(R.id.tv_tracking_state_info_location_request_interval, 5);
    sViewsWithIds.put(R.id.tv_tracking_state_info_location_request_priority, 6);
    sViewsWithIds.put(R.id.tv_tracking_state_info_location_request_smallest, 7);
    sViewsWithIds.put(R.id.tv_tracking_state_info_location_request_title, 8);
    sViewsWithIds.put(R.id.tv_tracking_state_info_previous, 9);
    sViewsWithIds.put(R.id.tv_tracking_state_info_region_coords_radius, 10);
    sViewsWithIds.put(R.id.tv_tracking_state_info_region_dwell_time, 11);
    sViewsWithIds.put(R.id.tv_tracking_state_info_region_removed, 12);
    sViewsWithIds.put(R.id.tv_tracking_state_info_region_set_time, 13);
    sViewsWithIds.put(R.id.tv_tracking_state_info_region_title, 14);
    sViewsWithIds.put(R.id.tv_tracking_state_info_stationary_lower, 15);
    sViewsWithIds.put(R.id.tv_tracking_state_info_stationary_threshold, 16);
    sViewsWithIds.put(R.id.tv_tracking_state_info_stationary_title, 17);
  }

  /**
   * Only two values are used here. -1, all bits set, means a rebind is owed, and 0 means the views
   * match the bound object; starting at -1 makes the first executeBindings run in full.
   */
  private long mDirtyFlags = -1;

  public LayoutTrackerInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 is the slot count: the root at index 0 plus the seventeen ids registered in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
  }

  private LayoutTrackerInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observable fields this binding tracks, matching the single
    // registration at local field id 0 in setInfo.
    super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (TextView) bindings[1],
        (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5],
        (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9],
        (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[13],
        (TextView) bindings[14], (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[17]);
    // Clears the layout marker tag that mapBindings read from the container; setRootTag then links
    // the root view to this binding.
    this.clTrackingStateInfoContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = -1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from any invalidation until the next executeBindings resets the flags.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.info belongs to this layout; false for any other id tells the caller the variable
    // was not taken.
    if (BR.info == variableId) {
      setInfo((AdaptiveTrackerInfo) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setInfo(@Nullable AdaptiveTrackerInfo info) {
    // Registering before storing moves the change listener from any previous object to the new
    // one, or drops it on null, so later property changes of info reach onFieldChange.
    updateRegistration(0, info);
    this.mInfo = info;
    synchronized (this) {
      mDirtyFlags = -1;
    }
    notifyPropertyChanged(BR.info);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field 0 is the only registered observable; returning true for it lets the base schedule a
    // rebind, and other ids change nothing.
    if (localFieldId != 0) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags = -1;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Flags are cleared before the views are written, so a change arriving during the writes
      // marks the binding dirty again instead of being lost.
      mDirtyFlags = 0;
    }
    AdaptiveTrackerInfo info = mInfo;
    // With no info bound the flags are already cleared, so the views keep the text they last
    // showed.
    if (info == null) {
      return;
    }
    tvTrackingStateInfoInMotionThreshold.setText(String.valueOf(info.getCurrentInMotionThreshold()));
    // The "higher" view shows the in-motion time interval and the "lower" view below shows the
    // stationary time interval, each beside its threshold.
    tvTrackingStateInfoInMotionHigher.setText(String.valueOf(info.getCurrentInMotionTimeInterval()));
    tvTrackingStateInfoStationaryThreshold.setText(String.valueOf(info.getCurrentStationaryThreshold()));
    tvTrackingStateInfoStationaryLower.setText(String.valueOf(info.getCurrentStationaryTimeInterval()));
    tvTrackingStateInfoPrevious.setText(String.valueOf(info.getOldStateEnteredPair()));
    LocationRequest request = info.getNewStateLocationRequest();
    // Without a location request the four request views are emptied rather than left showing an
    // older request's values.
    if (request != null) {
      tvTrackingStateInfoLocationRequestInterval.setText(String.valueOf(request.getIntervalMillis()));
      tvTrackingStateInfoLocationRequestFastest.setText(String.valueOf(request.getMinUpdateIntervalMillis()));
      tvTrackingStateInfoLocationRequestSmallest.setText(String.valueOf(request.getMinUpdateDistanceMeters()));
      tvTrackingStateInfoLocationRequestPriority.setText(String.valueOf(request.getPriority()));
    } else {
      tvTrackingStateInfoLocationRequestInterval.setText(null);
      tvTrackingStateInfoLocationRequestFastest.setText(null);
      tvTrackingStateInfoLocationRequestSmallest.setText(null);
      tvTrackingStateInfoLocationRequestPriority.setText(null);
    }
    Region region = info.getCurrentRegion();
    if (region != null) {
      // Example: a region at latitude 48.1, longitude 11.5 with radius 200 shows "48.1, 11.5 (200
      // m)", each number written by Java string conversion of its own type.
      tvTrackingStateInfoRegionCoordsRadius.setText(region.getLatitude() + ", " + region.getLongitude() + " (" + region.getRadius() + " m)");
      tvTrackingStateInfoRegionSetTime.setText(String.valueOf(region.getTimestamp()));
    } else {
      tvTrackingStateInfoRegionCoordsRadius.setText(null);
      tvTrackingStateInfoRegionSetTime.setText(null);
    }
    tvTrackingStateInfoRegionDwellTime.setText(String.valueOf(info.getDwellTimeCurrentRegionInMillis()));
    tvTrackingStateInfoRegionRemoved.setText(String.valueOf(info.getLastRegionRemoved()));
  }
}
