/*
 * Loads stop points for a list and filters them by chosen providers. collectItems picks the
 * registry providers whose ids are selected. onSelectionUpdated turns the selection into provider
 * filters stored in stations and drops entries that no longer match. createLoadTask runs a search
 * with those filters and the request bounds, then replaces entries with the stop points found.
 */
package app.core;

import android.os.AsyncTask;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class TimetableLoader extends AsyncListAdapter {
  public ProviderFilter[] stations;

  public TimetableLoader(DetailTransition transition, FeatureFlags featureFlags) {
    super(transition, featureFlags);
  }

  @Override
  public final void onSelectionUpdated(ArrayList selection) {
    SparseArray<ProviderFilter> array = new SparseArray<>();
    Iterator iterator = selection.iterator();
    while (iterator.hasNext()) {
      ProviderRegistry.addFilter(array, (ProviderEntry) iterator.next());
    }
    int size = array.size();
    ProviderFilter[] filters = new ProviderFilter[size];
    // SparseArray.valueAt walks keys in ascending order, so the filters come out sorted by key
    // rather than by selection order.
    for (int i = 0; i < filters.length; i++) {
      filters[i] = array.valueAt(i);
    }
    this.stations = filters;
    ArrayList<TreeNode> list = entries;
    int len = list.size();
    // Remove stop points whose provider is not accepted by the selected filters
    for (int ii = len - 1; ii >= 0; ii--) {
      TreeNode node = list.get(ii);
      if (node instanceof StopPoint) {
        StopPoint lp = (StopPoint) node;
        lp.ensureInitialized();
        LocationPoint point = lp.point;
        int providerId = point.getTypeCode();
        // A stop point with type code -1 is kept whatever the filters say; nodes that are not
        // StopPoints are kept too.
        if (providerId == -1) {
          continue;
        }
        if (!ProviderFilter.containsProviderCode(filters, providerId, point.getSubtypeCode())) {
          list.remove(ii);
        }
      }
    }
  }

  @Override
  public final List collectItems(HashSet selected, ArrayList result) {
    List<ProviderEntry> entries = ProviderRegistry.getInstance().providers;
    int ls = entries.size();

    // As in PointMapController: the providers chosen in the flags are the item's providers.
    for(int i = 0; i < ls; ++i) {
      ProviderEntry.Provider config = entries.get(i).provider;
      // Entries with a null provider are skipped even when selected. Matches are appended in
      // registry order to the caller's list, and that same list is returned.
      if (config != null && selected.contains(entries.get(i).id)) {
        result.add(entries.get(i));
      }
    }

    return result;
  }

  @Override
  public final AsyncTask<?, ?, ?> createLoadTask(final ListState request) {
    // The task receives the filters as they are now; a later selection update replaces the
    // stations array but not the one this search already holds.
    final TimetableSearchTask trt = new TimetableSearchTask(this.stations, request.bounds) {
      @Override
      public final void onPostExecute(Object obj) {
        SearchRequest result = (SearchRequest) obj;
        super.onPostExecute(result);
        // A cancelled task leaves entries untouched and does not call setLoadingState(false) here.
        if (!this.isCancelled()) {
          List<LocationPoint> points = result.getSurroundingPoints();
          // The stations are the item's map entries; its items stay the chosen providers.
          ArrayList<TreeNode> items = TimetableLoader.this.entries;
          items.clear();
          int size = points.size();
          // Show at most 128 stop points
          if (size > 128) {
            size = 128;
          }
          for (int i = 0; i < size; i++) {
            items.add(new StopPoint(points.get(i), true, true));
          }
          TimetableLoader.this.notifyChanged();
          // The load is over: the same call that startLoading began it with.
          TimetableLoader.this.setLoadingState(false);
        }

      }
    };
    // noinspection unchecked,varargs
    TaskExecutor.execute(trt, new Void[]{});
    return trt;
  }
}
