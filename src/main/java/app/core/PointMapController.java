/*
 * Loads map stop points for the visible area in the background. onSelectionUpdated records the
 * chosen layers' names, and createLoadTask starts a PointQueryTask with the current bounds, zoom
 * level and those names. The task queries the point table, wraps each row in a StopPoint and, on
 * the main thread, replaces the adapter's entries. layerNames must be set by onSelectionUpdated
 * before any load. collectItems builds the layer list from the global provider registry.
 */
package app.core;

import android.database.Cursor;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public final class PointMapController extends AsyncListAdapter {

    public final PointDatabase repository;
    /**
     * -1 is the level at which shouldPrefetch defers to the base class.
     */
    public final int noLayer;
    public String[] layerNames;

    public PointMapController(DetailTransition view, FeatureFlags stateFlow) {
        super(view, stateFlow);
        this.noLayer = -1;
        this.repository = PointDatabase.INSTANCE;
    }

    @Override
    public final boolean shouldPrefetch(ListState load) {
        // Any level other than -1 prefetches; for -1 the base class decides.
        return load.level != this.noLayer || super.shouldPrefetch(load);
    }

    @Override
    public final void setLoadingState(boolean loading) {
        super.setLoadingState(loading);
    }

    @Override
    public final void onSelectionUpdated(ArrayList layers) {
        // The array is rebuilt for each selection and sized to it, so the names line up index by
        // index with the layers.
        this.layerNames = new String[layers.size()];
        for (int i = 0; i < layers.size(); ++i) {
            String name = ((ProviderEntry) layers.get(i)).provider.name;
            this.layerNames[i] = name;
        }
    }

    @Override
    public final List collectItems(HashSet selectedLayers, ArrayList layerSource) {
        // Only registry entries that have a provider and a selected id are appended. layerSource
        // is also the return value, so anything already in it stays.
        final List<ProviderEntry> items = ProviderRegistry.getInstance().providers;
        for (int i = 0, size = items.size(); i < size; i++) {
            final ProviderEntry layer = items.get(i);
            if (layer.provider != null && selectedLayers.contains(layer.id)) {
                layerSource.add(layer);
            }
        }
        return layerSource;
    }

    @Override
    public final AsyncTask<?, ?, ?> createLoadTask(ListState load) {
        final GeoBounds geoBounds = load.bounds;
        // Without bounds no task is started and null is returned.
        if (geoBounds == null) {
            return null;
        }
        // At level 1 or below, the query keeps only points marked zoom_level 1.
        final boolean zoomOneOnly = load.level <= 1;
        // The task holds the array current at this moment; a later selection assigns a new array
        // and doesn't touch the task's copy.
        final PointQueryTask task = new PointQueryTask(geoBounds, zoomOneOnly, this.layerNames);
        TaskExecutor.execute(task, new Void[0]);
        return task;
    }

    public final class PointQueryTask extends AsyncTask<Void, Void, List<StopPoint>> {
        public final boolean zoomOneOnly;
        public final GeoBounds bounds;
        public final String[] layers;

        public PointQueryTask(final GeoBounds bounds, final boolean zoomOneOnly, final String[] layers) {
            this.zoomOneOnly = zoomOneOnly;
            this.bounds = bounds;
            this.layers = layers;
        }

        @Override
        public final List<StopPoint> doInBackground(final Void... array) {
            PointDatabase repository = PointMapController.this.repository;
            final GeoBounds bounds = this.bounds;
            double maxLat = bounds.maxLat;
            final String[] layers = this.layers;
            List<ClickableTrip> items;
            // An empty layer list gives an empty result without touching the database.
            if (layers.length == 0) {
                items = Collections.emptyList();
            } else {
                double minLat = bounds.minLat;
                // Both ranges are put into order so the strict comparisons below work even for
                // inverted bounds; for example, maxLat 48.7 and minLat 48.8 become 48.8 and 48.7.
                if (maxLat < minLat) {
                    final double minLat2 = maxLat;
                    maxLat = minLat;
                    minLat = minLat2;
                }
                double minLng = bounds.minLon;
                double maxLng = bounds.maxLon;
                if (minLng > maxLng) {
                    final double minLng2 = minLng;
                    minLng = maxLng;
                    maxLng = minLng2;
                }
                final StringBuilder sb = new StringBuilder();
                sb.append("(");
                // hasLayerColumn is read only after checkPointTable has run.
                repository.checkPointTable();
                String[] array2;
                boolean hasCondition;
                if (repository.hasLayerColumn) {
                    sb.append("layer IN (");
                    // One placeholder is written per layer name, then the trailing comma is cut,
                    // so three layers give layer IN (?,?,?), bound to the layers array.
                    for (int i = 0; i < layers.length; ++i) {
                        sb.append("?,");
                    }
                    sb.setLength(sb.length() - 1);
                    sb.append(")");
                    array2 = layers;
                    hasCondition = true;
                } else {
                    // Without a layer column there is no layer filter and no bind arguments.
                    array2 = null;
                    hasCondition = false;
                }
                // The default layer is stored as points of type 0
                boolean hasDefault = false;
                // hasDefault is set when any layer name equals the default-layer marker string.
                for (int j = 0; j < layers.length; ++j) {
                    if ("<fahrinfo:default>".equals(layers[j])) {
                        hasDefault = true;
                        break;
                    }
                }
                // With neither a layer filter nor the default layer there is no layer condition to
                // match, so the result is empty.
                if (!hasDefault && !hasCondition) {
                    items = Collections.emptyList();
                } else {
                    if (hasDefault) {
                        if (hasCondition) {
                            // The layer conditions are ORed inside the opening parenthesis, and
                            // the bounds are ANDed after it closes, so the bounds apply to both.
                            sb.append(" OR ");
                        }
                        sb.append("type = 0");
                    }
                    sb.append(") AND latitude < ");
                    sb.append(maxLat);
                    sb.append(" AND latitude > ");
                    sb.append(minLat);
                    sb.append(" AND longitude > ");
                    sb.append(minLng);
                    sb.append(" AND longitude < ");
                    sb.append(maxLng);
                    // Points at exactly zero latitude or longitude are excluded.
                    sb.append(" AND latitude <> 0 AND longitude <> 0");
                    if (this.zoomOneOnly) {
                        sb.append(" AND zoom_level = 1");
                    }
                    Cursor query = null;
                    try {
                        // At most 128 rows are read; SQLiteDatabase.query takes the limit as a
                        // string.
                        query = repository.getDatabase().query(false, "point", null, sb.toString(), array2, null, null, null, String.valueOf(128));
                        items = PointDatabase.readPoints(query);
                    } catch (Exception ex) {
                        // Any query failure is logged and gives an empty list; the finally block
                        // closes the cursor either way.
                        ErrorLogger.logException("v57", ex);
                        items = Collections.emptyList();
                    } finally {
                        if (query != null) {
                            query.close();
                        }
                    }
                }
            }
            // A cancelled task returns null without building any StopPoints.
            if (!isCancelled()) {
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    // Vehicle types are loaded for every item before any StopPoint is built.
                    items.get(i).loadVehicleTypes();
                }
                ArrayList<StopPoint> result = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    result.add(new StopPoint(items.get(i), true, true));
                    // Check for cancellation every 64 items
                    if (i % 64 == 0 && isCancelled()) {
                        return null;
                    }
                }
                return result;
            }
            return null;
        }

        @Override
        public final void onPostExecute(List<StopPoint> points) {
            // A cancelled task leaves the entries as they are; otherwise they are replaced
            // wholesale and listeners are notified.
            if (isCancelled()) {
                return;
            }
            final PointMapController outer = PointMapController.this;
            // The points are the item's map entries; its items stay the chosen layers.
            outer.entries.clear();
            outer.entries.addAll(points);
            outer.notifyChanged();
            // The loading state is cleared last, after the new entries are in place.
            outer.setLoadingState(false);
        }
    }
}
