/*
 * Runs a status lookup on whatever thread executes it and publishes the outcome through a future.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public abstract class FutureRunnable<T> implements Runnable {
    public final ResultFuture<T> result = new ResultFuture<>();

    @Override
    public final void run() {
        // The query reads statuses for the runnable's id list from the spec table and maps them
        // with INFO_MAPPER before setting the result.
        try {
            IdStatusRunnable statusRunnable = (IdStatusRunnable) this;
            ArrayList list = statusRunnable.manager.database.specDao().getStatusesForIds(statusRunnable.ids);
            this.result.set((T) (List) StatusMappers.INFO_MAPPER.apply(list));
        } catch (Throwable th) {
            // Catching Throwable completes the future on failure as well as on success, so a
            // waiter sees the error instead of waiting forever.
            this.result.setException(th);
        }
    }
}
