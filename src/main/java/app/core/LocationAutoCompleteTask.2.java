/*
 * Runs one location search off the main thread and returns its info plus the result list, or null
 * after logging any exception.
 */
package app.core;

import android.os.AsyncTask;

import java.util.List;

public class LocationAutoCompleteTask extends AsyncTask<String, Void, LocationAutoCompleteResult> {
    @Override
    public LocationAutoCompleteResult doInBackground(String... queries) {
        Thread.currentThread().setName("LocationAutoCompleteTask");
        try {
            // Only queries[0] is searched; an empty argument array throws inside the try and so
            // yields null.
            LocationResponse response = LocationQuery.search(null, null, queries[0]);
            List results = (List) response.getData("LocationAutoCompleteTask");
            return new LocationAutoCompleteResult(response.info, results);
        } catch (Exception e) {
            Logger2.error("LocationAutoCompleteTask", "doInBackground", e);
            return null;
        }
    }
}
