/*
 * Shows the departures for a selected map point and loads them in the background. createView
 * builds the layout once and, for each new point, cancels any running load and starts a
 * LoadDeparturesTask. That task sends a station request off the main thread; its onPostExecute
 * fills the items list, may select a stop in the manager and may chain a second load for the first
 * verified station. setLoading and updateVisibility need the views that createView creates.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

public final class DepartureListView extends ItemViewProvider implements AdapterView.OnItemClickListener {
    /**
     * The point type this provider accepts; canHandle compares the item's point type against it.
     */
    public static final int defaultType = 0;
    public View view;
    public RecyclerView recyclerView;
    public View progressView;
    public View headerView;
    public LoadDeparturesTask loadTask = null;
    public TextView emptyText = null;
    public boolean loading = false;
    /**
     * True while onPostExecute calls manager.selectHandler. createView checks it and skips its
     * reload, so a createView reached during that call keeps the current items and task.
     */
    public boolean updating = false;
    public LocationPoint currentPoint = LocationPoint.EMPTY;
    /**
     * Holds the rows shown. The adapter is built with this same instance, and setItems refills it
     * in place.
     */
    public final ArrayList items = new ArrayList();

    /**
     * A request object reused by every load: doInBackground sets its point and time, and a
     * successful response replaces it.
     */
    public RouteResponse request = new RouteResponse();
    public final DepartureAdapter adapter;

    public DepartureListView(Activity a, DetailTransition detailTransition) {
        super(a, detailTransition);

        DepartureListener blacklistBehavior = AppConfig2.getInstance().getPointRegionBlacklist();
        adapter = new DepartureAdapter(a, items, blacklistBehavior);
    }

    @Override
    public final View createView(ViewGroup viewGroup, Object item) {
        final LocationPoint point = ((PositionedItem) (TreeNode) item).getPoint();
        // The layout is inflated and wired only on the first call; later calls reuse the same view
        // and only reload data.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.mapsclient_station, viewGroup, /*attachToRoot*/false);

            recyclerView = view.findViewById(R.id.list_departures);

            LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false);
            Context context = recyclerView.getContext();
            Drawable divider = ContextCompat.getDrawable(context, R.drawable.list_divider_padded_thick);
            DividerDecoration itemDecoration = new DividerDecoration(divider);
            recyclerView.addItemDecoration(itemDecoration);
            recyclerView.setLayoutManager(layoutManager);

            headerView = view.findViewById(R.id.header_mapsclient_station);
            emptyText = (TextView)headerView.findViewById(eos.uptrade.ui_components.R.id.empty);
            progressView = headerView.findViewById(R.id.progress);

            recyclerView.setAdapter(adapter);

            int w = ViewGroup.LayoutParams.MATCH_PARENT;
            int h = ViewGroup.LayoutParams.MATCH_PARENT;
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(w, h);
            view.setLayoutParams(layoutParams);
        }

        if (!updating) {
            // Rows from a different station are cleared at once, so they don't show under the new
            // point while it loads.
            if (!isSameStation(point))
                setItems(null);
            currentPoint = point;

            LoadDeparturesTask oldTask = loadTask;
            // Reset first so that a point without display text ends in the idle state; the branch
            // below sets loading back to true when a load starts.
            setLoading(false); // might be setting "true" again in a few lines
            if (oldTask != null)
                oldTask.cancel(true);
            if (point.hasDisplayText()) {
                setLoading(true);

                loadTask = new LoadDeparturesTask();
                TaskExecutor.execute(loadTask, new LocationPoint[]{point});

                updateVisibility();
            }
        }
        return view;
    }

    @Override
    public final boolean canHandle(Object item) {
        TreeNode mapItem = (TreeNode) item;
        return (mapItem instanceof PositionedItem)
                && ((PositionedItem)mapItem).getPoint().getType() == defaultType;
    }

    @Override
    public final int getMinHeight() {
        View header = headerView;
        return header == null ? 0 : header.getHeight();
    }

    @Override
    public final void release() {
        LoadDeparturesTask oldTask = loadTask;
        setLoading(false);
        if (oldTask != null)
            oldTask.cancel(true);
    }

    /**
     * A current point with an empty id never matches. Example: both ids 5 gives true, while an
     * empty current id gives false whatever the point's id is.
     */
    public final boolean isSameStation(LocationPoint point) {
        return currentPoint.getPointId().length() > 0 && currentPoint.getPointId().equals(point.getPointId());
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int i, long l) {
    }

    public final class LoadDeparturesTask extends AsyncTask<LocationPoint, Object, StationMonitorRequest> {
        @Override
        public final StationMonitorRequest doInBackground(LocationPoint[] locationPoints) {
            // Exactly one point is expected, which is what createView and onPostExecute pass; any
            // other count throws.
            if (locationPoints.length != 1)
                throw new InvalidParameterException("params.length is " + locationPoints.length);
            LocationPoint point = locationPoints[0];

            // Mutates the outer request field, so each load starts from the last stored response,
            // with the new point and a new StopTime.
            RouteResponse pointBasedRequest = DepartureListView.this.request;
            pointBasedRequest.setPoint(point);
            pointBasedRequest.setDesiredDatetime(new StopTime());
            if (!pointBasedRequest.hasNamedPoint())
                throw new InvalidParameterException("point is invalid");
            StationMonitorRequest request = new StationMonitorRequest(pointBasedRequest);

            // A cancel that arrives before sending skips the network call; the check after send
            // drops a result that arrived too late.
            if (isCancelled())
                return null;
            try {
                // send() can throw RequestException without declaring it
                if (false) {
                    throw (RequestException) null;
                }
                request.send();
            }
            catch (RequestException ex) {
                // A failed send is only logged. The request is still returned, and onPostExecute
                // decides what to show from isSuccessful.
                ErrorLogger.logException("sv8", ex);
            }
            return isCancelled() ? null : request;
        }

        @Override
        public final void onPostExecute(StationMonitorRequest result) {
            // AsyncTask hands cancelled tasks to onCancelled instead, so result here is the
            // request returned by doInBackground.
            if (!isCancelled()) {
                DepartureListView.this.setLoading(false);
                if (!result.isSuccessful()) {
                    DepartureListView.this.setItems(null);
                    DepartureListView.this.emptyText.setText(R.string.mapsclient_departures_servicenotavailable);
                } else {
                    DepartureListView.this.emptyText.setText(R.string.StationMonitor_empty_list_departures);
                    long responseCode = result.getResponseCode();
                    // Only 2xx codes count: 200 and 204 pass, while 304 or 404 clears the list.
                    if (responseCode >= 200L && responseCode < 300L) {
                        RouteResponse request = result.getStationMonitor();
                        if (request == null) {
                            DepartureListView.this.setItems(null);
                        } else {
                            DepartureListView.this.request = request;
                            List<LocationPoint> stations = request.getVerifiedPoints();
                            List<TripState> events = request.getStationEvents();
                            LocationPoint point = request.getPoint();

                            // A response for a station other than the current one, with at least
                            // one event, is selected in the manager. updating stays true during
                            // that call so that createView does not restart the load.
                            if (!DepartureListView.this.isSameStation(point) && events != null && events.size() > 0) {
                                DepartureListView.this.updating = true;
                                if (DepartureListView.this.manager != null) {
                                    DepartureListView.this.manager.selectHandler(new StopPoint(point, true, true));
                                }

                                DepartureListView.this.updating = false;
                            }

                            DepartureListView.this.setItems(events);
                            if (stations != null && stations.size() > 0) {
                                LocationPoint representative = stations.get(0);
                                // When the first verified station differs from the current one, it
                                // becomes current and starts a chained load. This task is already
                                // finishing, so nothing is cancelled.
                                if (!DepartureListView.this.isSameStation(representative)) {
                                    DepartureListView.this.currentPoint = representative;
                                    DepartureListView.this.setLoading(true);

                                    DepartureListView.this.loadTask = DepartureListView.this.new LoadDeparturesTask();
                                    TaskExecutor.execute(DepartureListView.this.loadTask, new LocationPoint[]{representative});

                                    DepartureListView.this.updateVisibility();
                                }

                                // Selects the response point, not the representative station.
                                DepartureListView.this.updating = true;
                                if (DepartureListView.this.manager != null) {
                                    DepartureListView.this.manager.selectHandler(new StopPoint(point, true, true));
                                }

                                DepartureListView.this.updating = false;
                            }

                        }
                    } else {
                        DepartureListView.this.setItems(null);
                    }
                }

                DepartureListView.this.updateVisibility();
                DepartureListView.this.manager.refresh();
            }
        }
    }

    public final void updateVisibility() {
        boolean isLoading = this.loading;
        // Example: not loading and no rows shows the empty text and the header, without progress.
        // Three rows while not loading hides all three views.
        boolean isEmpty = items.size() == 0 && !loading;
        progressView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        emptyText.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        // The header contains both the progress view and the empty text, so it is shown whenever
        // either of them is.
        headerView.setVisibility(isEmpty || isLoading ? View.VISIBLE : View.GONE);
    }

    public final void setItems(List<TripState> items) {
        this.items.clear();

        if (items != null) {
            this.items.addAll(items);
        }
        adapter.notifyDataSetChanged();
    }

    public final void setLoading(boolean flag) {
        if (flag != loading) {
            loading = flag;
        }
        if (flag) {
            recyclerView.scrollToPosition(0);
        }
        updateVisibility();
    }
}
