package playservices;

import android.app.PendingIntent;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the Play services app's activity recognition, which these machines lack: a shadow of the client
 * that {@code ActivityRecognition.getClient} returns. Requests are accepted; no activity is reported unless a run
 * sends one to the receiver.
 */
@Implements(className = "com.google.android.gms.internal.location.zzaj")
public class ShadowActivityRecognitionClient {

    @Implementation
    protected Task<Void> requestActivityUpdates(long intervalMillis, PendingIntent callbackIntent) {
        return Tasks.forResult(null);
    }

    @Implementation
    protected Task<Void> removeActivityUpdates(PendingIntent callbackIntent) {
        return Tasks.forResult(null);
    }
}
