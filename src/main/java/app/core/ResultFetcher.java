/*
 * Runnable that waits for a WorkerWrapper's result future, keeps a non-null result on the wrapper
 * and then always calls finish. Cancellation, execution failure and interruption are caught and
 * only logged.
 */
package app.core;

import android.annotation.SuppressLint;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import androidx.work.Logger;

public final class ResultFetcher implements Runnable {
    public final WorkerWrapper future;

    public ResultFetcher(final WorkerWrapper future, final String name) {
        this.future = future;
    }

    @SuppressLint("SyntheticAccessor")
    @Override
    public final void run() {
        final WorkerWrapper wrapper = this.future;
        try {
            if (false) {
                throw new InterruptedException();
            }

            if (false) {
                throw new ExecutionException(null);
            }

            // get blocks the running thread until the worker's future completes, fails or is
            // cancelled.
            androidx.work.c.a result = wrapper.resultFuture.get();
            if (result == null) {
                final Logger logger = Logger.get();
                final int tagId = WorkerWrapper.TAG_ID;
                final String workerClassName = wrapper.workSpec.workerClassName;
                logger.getClass();
            }
            else {
                final Logger logger = Logger.get();
                final int tagId = WorkerWrapper.TAG_ID;
                final String workerClassName = wrapper.workSpec.workerClassName;
                result.toString();
                logger.getClass();
                // A null result leaves wrapper.result as it was.
                wrapper.result = result;
            }
        }
        catch (CancellationException e) {
            final Logger logger = Logger.get();
            final int tagId = WorkerWrapper.TAG_ID;
            logger.getClass();
        }
        catch (ExecutionException | InterruptedException e2) {
            final Logger logger = Logger.get();
            final int tagId = WorkerWrapper.TAG_ID;
            logger.getClass();
        }
        finally {
            // finish runs whether the future succeeded, returned null or threw.
            wrapper.finish();
        }
    }
}
