/*
 * Names its worker thread LocationAutoCompleteTask before running the inherited background lookup,
 * and checks for cancellation after the inherited post-execute step.
 */
package app.core;

import com.google.android.gms.location.LocationResult;

class LocationAutoCompleteTask extends LocationAutoCompleteTask2
{
    @Override
    public final LocationResult doInBackground(final String... array) {
        Thread.currentThread().setName("LocationAutoCompleteTask");
        return super.doInBackground(array);
    }

    @Override
    public final void onPostExecute(final LocationResult locationResult) {
        super.onPostExecute(locationResult);
        if (!this.isCancelled()) {
            int state = LocationAutoComplete.state;
            throw null;
        }
    }
}
