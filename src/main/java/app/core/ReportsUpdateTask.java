/*
 * Fetches the report folder from the service in the background and compares its report keys with
 * the stored folder. It then saves the new folder and tells every model listener either the counts
 * or the failure.
 */
package app.core;

import android.os.AsyncTask;

import java.util.Set;

public final class ReportsUpdateTask extends AsyncTask<Void, Void, ReportsUpdateStatus> {
    public final ReportsModel model;

    public ReportsUpdateTask(ReportsModel model) {
        this.model = model;
    }

    @Override
    protected final ReportsUpdateStatus doInBackground(Void... params) {
        ReportFolderRequest request = new ReportFolderRequest(new ReportsState());
        try {
            request.send();
        } catch (RuntimeException e) {
            // A request that fails with a RuntimeException ends as null, which onPostExecute turns
            // into onUpdateFailed.
            return null;
        }
        ReportsState folder = request.getReportFolder();
        if (folder == null) {
            return null;
        }
        // Compared as key sets: old {a,b} and new {b,c} give added 1 (c) and changed 1 (a); an
        // edited report counts in both.
        Set<String> oldKeys = ReportsModel.keysOf(ReportsModel.loadFolder());
        Set<String> newKeys = ReportsModel.keysOf(folder);
        int added = 0;
        for (String key : newKeys) {
            if (!oldKeys.contains(key)) {
                added++;
            }
        }
        int changed = 0;
        for (String key : oldKeys) {
            if (!newKeys.contains(key)) {
                changed++;
            }
        }
        // The same time is stored with the folder and returned in the status.
        long timestamp = System.currentTimeMillis();
        ReportsModel.saveFolder(folder, timestamp);
        return new ReportsUpdateStatus(timestamp, added, changed);
    }

    @Override
    protected final void onPostExecute(ReportsUpdateStatus status) {
        for (ReportsModel.Listener listener : model.listeners) {
            if (status != null) {
                listener.onReportsUpdated(status);
            } else {
                listener.onUpdateFailed();
            }
        }
    }
}
