package app.core;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.gson.Gson;

import java.util.UUID;

/**
 * Watches a manifest sync. When the sync reports the id of the resource download it started
 * (progress 23), that download is watched too and each of its states goes to
 * LibraryInternal.dispatchWorkState. A failed sync shows its error unless the sync is silent.
 */
public final class ResourceDownloadObserver implements Observer<WorkInfo> {
    public final Context context;
    public final boolean silent;
    private UUID resourceWorkId;
    private final LiveData<WorkInfo> source;

    public ResourceDownloadObserver(Context context, boolean silent, LiveData<WorkInfo> source) {
        this.context = context;
        this.silent = silent;
        this.source = source;
    }

    @Override
    public void onChanged(WorkInfo workInfo) {
        if (workInfo == null) {
            return;
        }
        if (workInfo.getState().isFinished()) {
            source.removeObserver(this);
        }
        if (workInfo.getState() == WorkInfo.State.RUNNING) {
            final String id = workInfo.getProgress().getString("ResourceServiceUUID");
            // Progress is reported repeatedly; each resource download is watched once.
            if (workInfo.getProgress().getInt("WorkerProgress", -10) == 23 && id != null && !UUID.fromString(id).equals(resourceWorkId)) {
                resourceWorkId = UUID.fromString(id);
                final LiveData<WorkInfo> resourceData = WorkManager.getInstance(context).getWorkInfoByIdLiveData(resourceWorkId);
                resourceData.observeForever(new Observer<WorkInfo>() {
                    @Override
                    public void onChanged(WorkInfo resourceWork) {
                        LibraryInternal.dispatchWorkState(context, resourceWork);
                        if (resourceWork == null || resourceWork.getState().isFinished()) {
                            resourceData.removeObserver(this);
                        }
                    }
                });
            }
        } else if (workInfo.getState() == WorkInfo.State.FAILED && !silent) {
            final String json = workInfo.getOutputData().getString("http_response_status");
            if (json != null) {
                final HttpResponseStatus status = new Gson().fromJson(json, HttpResponseStatus.class);
                ErrorDialogFactory.createStatusDialog(context, status).show();
            }
        }
    }
}
