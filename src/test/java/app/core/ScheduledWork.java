package app.core;

import static app.core.PlannerStart.await;

import android.content.Context;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkGenerationalId;
import java.util.List;

/**
 * Starts the work the program enqueued under a unique name as Android's job scheduler starts it: under Robolectric the
 * app does not count as WorkManager's default process, so WorkManager hands all work to the job scheduler, which runs none.
 */
public final class ScheduledWork {

    private ScheduledWork() {
    }

    /** Waits (the main looper running) until the program has enqueued that work, then starts it; fails when nothing is enqueued. */
    public static void start(Context context, String uniqueName) throws Exception {
        WorkInfo[] pending = new WorkInfo[1];
        await(() -> (pending[0] = enqueued(context, uniqueName)) != null);
        if (pending[0] == null) {
            throw new AssertionError("no work enqueued as " + uniqueName);
        }
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(context);
        StartStopToken token = new StartStopToken(new WorkGenerationalId(pending[0].getId().toString(), pending[0].getGeneration()));
        workManager.getWorkTaskExecutor().executeOnTaskThread(() -> workManager.getProcessor().startWork(token));
    }

    private static WorkInfo enqueued(Context context, String uniqueName) {
        try {
            List<WorkInfo> infos = WorkManager.getInstance(context).getWorkInfosForUniqueWork(uniqueName).get();
            return infos.stream().filter(info -> info.getState() == WorkInfo.State.ENQUEUED).findFirst().orElse(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
