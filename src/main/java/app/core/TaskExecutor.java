package app.core;

import android.os.AsyncTask;

public final class TaskExecutor {
    /**
     * Starts the task on the shared thread pool, so it runs alongside other tasks.
     */
    @SafeVarargs
    public static <P> void execute(AsyncTask<P, ?, ?> task, P... params) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
