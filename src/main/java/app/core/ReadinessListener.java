package app.core;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Stores the answer of a Google Pay readiness request on the helper that asked.
 */
public final class ReadinessListener implements OnCompleteListener<Boolean> {
    public final GooglePayHelper helper;

    public ReadinessListener(GooglePayHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        helper.ready = task.isSuccessful() && Boolean.TRUE.equals(task.getResult());
    }
}
