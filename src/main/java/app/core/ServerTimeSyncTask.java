/*
 * Background task that asks a server for its time and reports back through a callback.
 * doInBackground opens one uncached connection and times the response. It stores a retry delay and
 * the response code on the request and hands the server time, shifted by the round trip, to
 * AppEnvironment. onPostExecute then passes the same request object to the callback on the main
 * thread.
 */
package app.core;

import android.net.ParseException;
import android.os.AsyncTask;
import android.os.SystemClock;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

public final class ServerTimeSyncTask extends AsyncTask<Void, Void, TimeSyncRequest> {
    public final TimeSyncCallback callback;
    public final TimeSyncRequest request;

    public ServerTimeSyncTask(TimeSyncCallback callback, TimeSyncRequest request) {
        this.callback = callback;
        this.request = request;
    }

    // Measures the round trip to the server and takes the server time from the Date header.
    @Override
    public final TimeSyncRequest doInBackground(Void... params) {
        ConnectionHolder holder = new ConnectionHolder();
        TimeSyncRequest request = this.request;
        try {
            String address = request.getUrl();
            // Turns off HTTP keep-alive for the whole process, so each sync opens a fresh
            // connection and the timing is not skewed by a reused socket.
            System.setProperty("http.keepAlive", "false");
            URL url = new URL(address);
            // elapsedRealtime is monotonic, so a wall-clock change during the request does not
            // distort the measured duration.
            long begin = SystemClock.elapsedRealtime();
            holder.connection = (HttpURLConnection) url.openConnection();
            holder.connection.setConnectTimeout(5000);
            holder.connection.setReadTimeout(5000);
            holder.connection.setUseCaches(false);
            int code = holder.connection.getResponseCode();
            long duration = SystemClock.elapsedRealtime() - begin;
            // A 120 ms round trip, for example, schedules the next sync 5120 ms later.
            request.nextSyncDelay = 5000L + duration;
            request.setResponseCode(code);
            String dateString = holder.connection.getHeaderField("Date");
            if (dateString != null) {
                try {
                    Date parsedDate = new Date(Date.parse(dateString));
                    // Adding the full round-trip duration to the header time estimates the server
                    // clock at the moment the response arrived.
                    AppEnvironment.instance.setServerTime(parsedDate.getTime() + duration);
                } catch (ParseException e) {
                    Logger2.error("", e);
                }
            }
        } catch (Exception e) {
            Logger2.error("", e);
            // On any failure, the state becomes 3 and the next attempt waits a fixed 60 seconds.
            request.setState(3);
            request.nextSyncDelay = 60000L;
        } finally {
            if (holder.connection != null) {
                // Runs on success and on failure, so the connection is released whenever one was
                // opened.
                holder.disconnect();
            }
        }
        return request;
    }

    @Override
    public final void onPostExecute(TimeSyncRequest result) {
        TimeSyncRequest syncRequest = result;
        this.callback.onSyncFinished(syncRequest);
    }
}
