/*
 * Data-binding mapper that turns the layout_tracker_info layout into its binding class and
 * translates between binding ids, tags and names. getDataBinder maps the resource layout id to a
 * small internal constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and
 * creates LayoutTrackerInfoBindingImpl. getLayoutId and convertBrIdToString read the two nested
 * lookup tables, which the language initialises on first use. Mappers from other libraries are
 * reached through collectDependencies.
 */
package com.siemens.mobility.sensor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.siemens.mobility.sensor.databinding.LayoutTrackerInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_LAYOUTTRACKERINFO = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tracker_info, LAYOUT_LAYOUTTRACKERINFO);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown key, so any layout other than
    // layout_tracker_info falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTTRACKERINFO: {
          // Only this exact tag is accepted; any other non-null tag raises an
          // IllegalArgumentException rather than returning null.
          if ("layout/layout_tracker_info_0".equals(tag)) {
            return new LayoutTrackerInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tracker_info is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // For a view array, a known layout only has its first view's tag checked; no binding is
    // created, and null is returned in every case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Returns 0 for a null or unknown tag, matching the 0 that getDataBinder treats as an unknown
    // layout.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for any id outside 0 to 13.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "currentInMotionThreshold");
      sKeys.put(2, "currentInMotionTimeInterval");
      sKeys.put(3, "currentRegion");
      sKeys.put(4, "currentStationaryThreshold");
      sKeys.put(5, "currentStationaryTimeInterval");
      sKeys.put(6, "dwellTimeCurrentRegionInMillis");
      sKeys.put(7, "info");
      sKeys.put(8, "lastRegionRemoved");
      sKeys.put(9, "newStateEnteredPair");
      sKeys.put(10, "newStateLocationRequest");
      sKeys.put(11, "oldStateEnteredPair");
      sKeys.put(12, "shiftDownTimeIntervalThresholdPair");
      sKeys.put(13, "shiftUpTimeIntervalThresholdPair");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/layout_tracker_info_0", R.layout.layout_tracker_info);
    }
  }

}
