/*
 * Writes a list of location models into the local database on an AsyncTask worker thread through a
 * LocationPeer created for each run.
 */
package de.rendavia.mticket.buyticket.basecart;

import android.content.Context;
import android.os.AsyncTask;

import de.rendavia.mticket.database.DatabaseProvider;
import app.core.LocationModel;
import de.rendavia.mticket.peer.location.LocationPeer;

import java.lang.ref.WeakReference;
import java.util.List;

public class InsertLocationDbTask extends AsyncTask<Void, Void, Void>
{
    private static final String TAG = "InsertLocationDbTask";
    /**
     * Held weakly so a queued task does not keep the context alive; the peer and database instance
     * are looked up from it only when the task runs.
     */
    private WeakReference<Context> applicationContext;
    private List<LocationModel> locations;

    public InsertLocationDbTask(Context applicationContext, List<LocationModel> locations)
    {
        this.applicationContext = new WeakReference<>(applicationContext);
        this.locations = locations;
    }

    private void insertLocations(List<LocationModel> locations)
    {
        LocationPeer locationPeer = new LocationPeer(applicationContext.get(),
                DatabaseProvider.getInstance(applicationContext.get()));
        locationPeer.insertAll(locations);
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // A task cancelled before it starts skips the insert entirely; nothing is reported back
        // either way.
        if(isCancelled())
        {
            return null;
        }
        Thread.currentThread().setName(TAG);
        insertLocations(locations);
        return null;
    }
}
