// Stand-in for Google Play services wallet (not served): AutoResolveHelper; a resolved task is never reported as paid.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;

    private static final String EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status";

    private AutoResolveHelper() {
    }

    public static Status getStatusFromIntent(Intent intent) {
        return intent == null ? null : (Status) intent.getParcelableExtra(EXTRA_STATUS);
    }

    /**
     * Sends the activity RESULT_ERROR with the task's status, or RESULT_CANCELED, under requestCode.
     */
    public static <T> void resolveTask(Task<T> task, Activity activity, int requestCode) {
        task.addOnCompleteListener(activity, done -> {
            Intent data = new Intent();
            int resultCode = Activity.RESULT_CANCELED;
            if (done.getException() instanceof ApiException) {
                data.putExtra(EXTRA_STATUS, ((ApiException) done.getException()).getStatus());
                resultCode = RESULT_ERROR;
            }
            PendingIntent result = activity.createPendingResult(requestCode, data, PendingIntent.FLAG_ONE_SHOT);
            if (result != null) {
                try {
                    result.send(resultCode);
                } catch (PendingIntent.CanceledException e) {
                    // the activity is gone; nobody waits for the result
                }
            }
        });
    }

    public static <T> void zzd(Status status, T result, TaskCompletionSource<T> source) {
        if (status.isSuccess()) {
            source.setResult(result);
        } else {
            source.setException(new ApiException(status));
        }
    }
}
