/*
 * Reacts to WorkInfo updates from a WorkManager job observed through LiveData and turns them into
 * calls on each listener in LibraryInternal.tabListeners. While the job runs, the integer under
 * "WorkerProgress" chooses which progress callback fires. On success, listeners get
 * onTicketSyncFinished. On failure, an error dialog may be shown before listeners receive the
 * parsed status. When a finished state arrives, the listener removes itself from its LiveData, so
 * it handles that last update and nothing after it.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;

import androidx.lifecycle.LiveData;
import androidx.work.Data;
import androidx.work.WorkInfo;

import de.rendavia.mticket.services.sync.tickets.TicketDownloadWorker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * {@link ValueCallback3} for received {@link WorkInfo}.
 *
 * Based on received status, updates all listeners and displays dialog messages, if necessary.
 *
 */
public final class WorkStatusListener implements ValueCallback3 {

    /**
     * When true, the progress value 6 also queues a TicketDownloadWorker.
     */
    public final boolean downloadEnabled;
    public final Context context;
    /**
     * When true, failures never show a dialog, but listeners are still told.
     */
    public final boolean silent;
    public final LiveData<WorkInfo> source;

    public WorkStatusListener(final Context context, final boolean downloadEnabled, final boolean silent, final LiveData<WorkInfo> source) {
        this.downloadEnabled = downloadEnabled;
        this.context = context;
        this.silent = silent;
        this.source = source;
    }

    @Override
    public final void accept(final Object obj) {
        final WorkInfo workInfo = (WorkInfo) obj;
        CopyOnWriteArraySet<SessionListener> sessionListeners = LibraryInternal.sessionListeners;
        // A null WorkInfo is ignored.
        if (workInfo != null) {
            if (workInfo.getState().isFinished()) {
                // Finished covers SUCCEEDED, FAILED and CANCELLED. The observer is removed before
                // the switch runs, so the current update is still handled.
                source.removeObserver(this);
            }
            // In WorkInfo.State, ordinal 1 is RUNNING, 2 is SUCCEEDED and 3 is FAILED; ENQUEUED,
            // BLOCKED and CANCELLED match no case and do nothing.
            switch (workInfo.getState().ordinal()) {
                case 1:
                    final Data progress = workInfo.getProgress();
                    // Values 3, 4, 5 and 6 map to meta download started, meta download finished,
                    // meta download failed and the overall finish. With no "WorkerProgress" value,
                    // the default -10 matches no case and the update does nothing.
                    final int state = progress.getInt("WorkerProgress", -10);
                    switch (state) {
                        case 3:
                            progress.getInt("TicketSyncWorkermeta_count", 0);
                            for (final ViewCallbacks listener : LibraryInternal.tabListeners) {
                                listener.onTicketMetaDownloadStarted();
                            }
                            break;
                        case 5:
                            final Object ticketIds = progress.getKeyValueMap().get("TicketSyncWorkermeta_ticket_list");
                            Objects.toString(Arrays.asList(ticketIds instanceof String[] ? (String[]) ticketIds : null));
                            int failedLogLevel = Logger2.level;
                            final String status = progress.getString("http_response_status");
                            Parcelable.Creator<HttpResponseStatus> creator = HttpResponseStatus.CREATOR;
                            HttpResponseStatus failedStatus = JsonSupport.gson.fromJson(status, HttpResponseStatus.class);
                            for (final ViewCallbacks listener : LibraryInternal.tabListeners) {
                                listener.onTicketMetaDownloadFailed();
                            }
                            break;
                        case 4:
                            final Object runningTicketIds = progress.getKeyValueMap().get("TicketSyncWorkermeta_ticket_list");
                            Arrays.asList(runningTicketIds instanceof String[] ? (String[]) runningTicketIds : null);
                            for (final ViewCallbacks listener : LibraryInternal.tabListeners) {
                                listener.onTicketMetaDownloadFinished();
                            }
                            break;
                        case 6:
                            int finishedLogLevel = Logger2.level;
                            // Schedule the download of tickets once the sync has finished.
                            if (downloadEnabled) {
                                final ArrayList<String> cachedTicketIds;
                                cachedTicketIds = new ArrayList<String>();
                                TicketDownloadWorker.Companion.getClass();
                                // The id list handed to enqueueWork is a new empty list.
                                TicketDownloadWorker.Companion.enqueueWork(context, cachedTicketIds);
                            }
                            for (final ViewCallbacks listener : LibraryInternal.tabListeners) {
                                // Listeners are told only after any download has been queued.
                                listener.onFinished();
                            }
                            break;
                    }
                    break;
                case 2:
                    // On success, only the "changed" flag is read from the output data. Listeners
                    // receive onTicketSyncFinished whatever its value.
                    final Object changed = workInfo.getOutputData().getKeyValueMap().get("changed");
                    if (changed instanceof Boolean) {
                        ((Boolean) changed).booleanValue();
                    }
                    for (final ViewCallbacks listener : LibraryInternal.tabListeners) {
                        listener.onTicketSyncFinished();
                    }
                    break;
                case 3:
                    final String actualStatus = workInfo.getOutputData().getString("http_response_status");
                    Parcelable.Creator<HttpResponseStatus> statusCreator = HttpResponseStatus.CREATOR;
                    // The status is parsed from the JSON string in the output data. Gson returns
                    // null for a null string, so a missing status reaches the dialog and the
                    // listeners as null.
                    final HttpResponseStatus status1 = JsonSupport.gson.fromJson(actualStatus, HttpResponseStatus.class);
                    Objects.toString(status1);
                    int blockedLogLevel = Logger2.level;
                    // The Activity cast is evaluated only when silent is false, so a silent
                    // listener may hold any Context; a non-silent one needs an Activity, or the
                    // cast throws ClassCastException.
                    if (!silent && !((Activity) context).isFinishing()) {
                        ErrorDialogFactory.createStatusDialog(context, status1).show();
                    }
                    for (final ViewCallbacks listener : LibraryInternal.tabListeners) {
                        // Each listener gets the status, whether or not a dialog was shown.
                        listener.onHostAttached(status1);
                    }
                    break;
            }
        }
    }

}
