/*
 * Data-binding class for the layout_tracker_info layout. It keeps direct references to that
 * layout's root ConstraintLayout and sixteen TextViews, plus one bindable AdaptiveTrackerInfo
 * model. The concrete subclass implements setInfo and pushes the model into the views. Callers get
 * an instance through the static inflate and bind methods, which pass the layout id to
 * ViewDataBinding's own inflate or bind routines. The overloads without a component argument use
 * DataBindingUtil's default binding component.
 */
package com.siemens.mobility.sensor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.siemens.mobility.sensor.R;
import com.siemens.mobility.sensor.tracker.AdaptiveTrackerInfo;

/**
 * Abstract because setInfo has no body here. The instance returned by inflate or bind is the
 * concrete subclass.
 */
public abstract class LayoutTrackerInfoBinding extends ViewDataBinding {
  /**
   * Root container of the layout. The TextViews below fall into five groups by name prefix:
   * in-motion, location-request, previous, region and stationary.
   */
  @NonNull
  public final ConstraintLayout clTrackingStateInfoContainer;

  @NonNull
  public final TextView tvTrackingStateInfoInMotionHigher;

  @NonNull
  public final TextView tvTrackingStateInfoInMotionThreshold;

  @NonNull
  public final TextView tvTrackingStateInfoInMotionTitle;

  @NonNull
  public final TextView tvTrackingStateInfoLocationRequestFastest;

  @NonNull
  public final TextView tvTrackingStateInfoLocationRequestInterval;

  @NonNull
  public final TextView tvTrackingStateInfoLocationRequestPriority;

  @NonNull
  public final TextView tvTrackingStateInfoLocationRequestSmallest;

  @NonNull
  public final TextView tvTrackingStateInfoLocationRequestTitle;

  @NonNull
  public final TextView tvTrackingStateInfoPrevious;

  @NonNull
  public final TextView tvTrackingStateInfoRegionCoordsRadius;

  @NonNull
  public final TextView tvTrackingStateInfoRegionDwellTime;

  @NonNull
  public final TextView tvTrackingStateInfoRegionRemoved;

  @NonNull
  public final TextView tvTrackingStateInfoRegionSetTime;

  @NonNull
  public final TextView tvTrackingStateInfoRegionTitle;

  @NonNull
  public final TextView tvTrackingStateInfoStationaryLower;

  @NonNull
  public final TextView tvTrackingStateInfoStationaryThreshold;

  @NonNull
  public final TextView tvTrackingStateInfoStationaryTitle;

  @Bindable
  protected AdaptiveTrackerInfo mInfo;

  /**
   * Receives views already looked up in the inflated root, so the final fields are never
   * re-resolved. _localFieldCount goes to ViewDataBinding, which sizes its tracking of observable
   * fields with it.
   */
  protected LayoutTrackerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTrackingStateInfoContainer, TextView tvTrackingStateInfoInMotionHigher,
      TextView tvTrackingStateInfoInMotionThreshold, TextView tvTrackingStateInfoInMotionTitle,
      TextView tvTrackingStateInfoLocationRequestFastest,
      TextView tvTrackingStateInfoLocationRequestInterval,
      TextView tvTrackingStateInfoLocationRequestPriority,
      TextView tvTrackingStateInfoLocationRequestSmallest,
      TextView tvTrackingStateInfoLocationRequestTitle, TextView tvTrackingStateInfoPrevious,
      TextView tvTrackingStateInfoRegionCoordsRadius, TextView tvTrackingStateInfoRegionDwellTime,
      TextView tvTrackingStateInfoRegionRemoved, TextView tvTrackingStateInfoRegionSetTime,
      TextView tvTrackingStateInfoRegionTitle, TextView tvTrackingStateInfoStationaryLower,
      TextView tvTrackingStateInfoStationaryThreshold, TextView tvTrackingStateInfoStationaryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTrackingStateInfoContainer = clTrackingStateInfoContainer;
    this.tvTrackingStateInfoInMotionHigher = tvTrackingStateInfoInMotionHigher;
    this.tvTrackingStateInfoInMotionThreshold = tvTrackingStateInfoInMotionThreshold;
    this.tvTrackingStateInfoInMotionTitle = tvTrackingStateInfoInMotionTitle;
    this.tvTrackingStateInfoLocationRequestFastest = tvTrackingStateInfoLocationRequestFastest;
    this.tvTrackingStateInfoLocationRequestInterval = tvTrackingStateInfoLocationRequestInterval;
    this.tvTrackingStateInfoLocationRequestPriority = tvTrackingStateInfoLocationRequestPriority;
    this.tvTrackingStateInfoLocationRequestSmallest = tvTrackingStateInfoLocationRequestSmallest;
    this.tvTrackingStateInfoLocationRequestTitle = tvTrackingStateInfoLocationRequestTitle;
    this.tvTrackingStateInfoPrevious = tvTrackingStateInfoPrevious;
    this.tvTrackingStateInfoRegionCoordsRadius = tvTrackingStateInfoRegionCoordsRadius;
    this.tvTrackingStateInfoRegionDwellTime = tvTrackingStateInfoRegionDwellTime;
    this.tvTrackingStateInfoRegionRemoved = tvTrackingStateInfoRegionRemoved;
    this.tvTrackingStateInfoRegionSetTime = tvTrackingStateInfoRegionSetTime;
    this.tvTrackingStateInfoRegionTitle = tvTrackingStateInfoRegionTitle;
    this.tvTrackingStateInfoStationaryLower = tvTrackingStateInfoStationaryLower;
    this.tvTrackingStateInfoStationaryThreshold = tvTrackingStateInfoStationaryThreshold;
    this.tvTrackingStateInfoStationaryTitle = tvTrackingStateInfoStationaryTitle;
  }

  /**
   * Entry point for supplying the model. Passing null is allowed by the annotation; what the views
   * then show is decided by the subclass.
   */
  public abstract void setInfo(@Nullable AdaptiveTrackerInfo info);

  /**
   * Returns whatever the subclass last stored in mInfo. It may be null.
   */
  @Nullable
  public AdaptiveTrackerInfo getInfo() {
    return mInfo;
  }

  /**
   * Same as the four-argument overload, with the default binding component filled in.
   */
  @NonNull
  public static LayoutTrackerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTrackerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view that must come from layout_tracker_info. The layout id is checked
   * inside ViewDataBinding's bind.
   */
  public static LayoutTrackerInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTrackerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id here ties the inflated hierarchy to this binding type. The generic
    // argument types the result without a cast.
    return ViewDataBinding.<LayoutTrackerInfoBinding>inflateInternal(inflater, R.layout.layout_tracker_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutTrackerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater applies no parent layout params to the root. The caller
    // must set them when adding the view.
    return ViewDataBinding.<LayoutTrackerInfoBinding>inflateInternal(inflater, R.layout.layout_tracker_info, null, false, component);
  }

  @Deprecated
  public static LayoutTrackerInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind returns the base type. The cast holds because the layout id
    // identifies this binding.
    return (LayoutTrackerInfoBinding)bind(component, view, R.layout.layout_tracker_info);
  }
}
