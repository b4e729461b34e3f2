/*
 * Background task that sends a station search for a box to the surrounding-points service. By
 * default it uses a fixed path, but a string from the app configuration replaces that path. The
 * same filters go into the request parameters and are then applied again to the answer on the
 * device.
 */
package app.core;

import android.os.AsyncTask;

import de.allavan.uptrade.android.core.EosApplication;

import java.util.List;

/**
 * Asks the server for the stations inside the given box and drops those whose provider the
 * filters do not accept. The result is the answered SearchRequest, or SearchRequest.EMPTY when
 * the request failed.
 */
public class TimetableSearchTask extends AsyncTask<Void, Void, Object> {
    public final ProviderFilter[] filters;
    public final GeoBounds bounds;

    public TimetableSearchTask(ProviderFilter[] filters, GeoBounds bounds) {
        this.filters = filters;
        this.bounds = bounds;
    }

    @Override
    public Object doInBackground(Void... params) {
        ProductFetchTask task = new ProductFetchTask(EosApplication.getInstance().getApplicationContext(), "/services.php/services/surroundingPoints.json");
        try {
            // When the configured value is not a String, or the lookup throws
            // ProcessingException2, the default path stays.
            Object value = AppConfig2.getInstance().getValue(AppConfig2.SURROUNDING_POINTS_PATH);
            if (value instanceof String) {
                task.setPath((String) value);
            }
        } catch (ProcessingException2 unused) {
        }
        SearchRequest request = new SearchRequest();
        request.setSearchBox(this.bounds);
        task.searchRequest = request;
        task.params = new SearchParams(this.filters);
        task.send();
        // The answer is read back from the task's searchRequest field. A null there means the
        // request failed.
        SearchRequest result = task.searchRequest;
        if (result == null) {
            return SearchRequest.EMPTY;
        }
        ProviderFilter[] filters = this.filters;
        // Without filters, every returned point is kept.
        if (filters != null) {
            List<LocationPoint> points = result.getSurroundingPoints();
            // The loop walks backwards, so removing at index i does not shift points that have not
            // yet been checked.
            for (int i = points.size() - 1; i >= 0; i--) {
                LocationPoint point = points.get(i);
                int providerId = point.getTypeCode();
                // Points with type code -1 are always kept. Any other point must match a filter on
                // its type and subtype codes.
                if (providerId != -1 && !ProviderFilter.containsProviderCode(filters, providerId, point.getSubtypeCode())) {
                    points.remove(i);
                }
            }
        }
        return result;
    }

    @Override
    public void onPostExecute(Object result) {
    }
}
