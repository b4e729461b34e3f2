/*
 * Runs the location autocomplete request on a background thread. The first parameter is the query,
 * which is sent with the stored context and URL, and the returned points are wrapped together with
 * the raw response. Any exception is logged and yields null, which the caller treats as no result.
 */
package de.rendavia.mticket.view.edittext.autocomplete.location;

import android.content.Context;
import android.os.AsyncTask;

import de.rendavia.mticket.common.LogCat;
import app.core.LocationModel;
import de.rendavia.mticket.request.BaseHttpRequest;
import de.rendavia.mticket.request.location.LocationAutoCompleteRequest;

import java.util.List;

public class LocationAutoCompleteTask extends AsyncTask<String, Void, LocationAutoCompleteResult> {
    public static final String TAG = "LocationAutoCompleteTask";

    private Context mContext;
    private String mUrl;

    public LocationAutoCompleteTask(Context context, String url) {
        mUrl = url;
        mContext = context;
    }

    @Override
    protected LocationAutoCompleteResult doInBackground(String... params) {
        Thread.currentThread().setName(TAG);

        try {
            // Calling execute with no arguments throws here; the exception is caught and the task
            // returns null.
            String query = params[0];
            BaseHttpRequest request = LocationAutoCompleteRequest.create(mContext, mUrl, query);
            final List<LocationModel> points = (List<LocationModel>) request.executeWithName(TAG);
            return new LocationAutoCompleteResult(request.getResponse(), points);
        } catch (Exception ex) {
            LogCat.stackTrace(TAG, "doInBackground", ex);
        }

        return null;
    }
}
