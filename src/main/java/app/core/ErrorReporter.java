package app.core;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

/**
 * Reports errors: each one is written to the app's error log off the calling thread.
 */
public class ErrorReporter implements ErrorCallback {

    public final Context context;

    public ErrorReporter(Context context) {
        this.context = context;
    }

    public void onError(Throwable error) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new DispatchedTask(3, this, error));
    }

    public static void logError(String tag, Throwable error) {
        Log.e(tag, String.valueOf(error.getMessage()), error);
    }
}
