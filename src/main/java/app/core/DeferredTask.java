/*
 * Runnable whose action is chosen by kind. Kind 0 updates a BatteryMonitor's unplugged state and
 * reschedules its callback. Kind 1 sets the camera torch. Any other value restarts the manifest
 * sync for a TickeosActivity. target is cast to the type that branch expects, so a kind paired
 * with the wrong target throws ClassCastException. flag is used only by kinds 0 and 1.
 */
package app.core;

import com.journeyapps.barcodescanner.camera.CameraManager;

import android.content.Context;

import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.services.sync.manifest.ManifestSyncWorker;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public DeferredTask(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BatteryMonitor this$0 = (BatteryMonitor) this.target;
                this$0.unplugged = this.flag;
                // When the monitor is not registered, only the flag is stored.
                if (this$0.registered) {
                    // Pending callbacks are cleared first, so repeated runs never stack delayed
                    // callbacks. The callback is reposted only while unplugged, 300000 ms (5
                    // minutes) later.
                    this$0.handler.removeCallbacksAndMessages(null);
                    if (this$0.unplugged) {
                        this$0.handler.postDelayed(this$0.callback, 300000L);
                    }
                }
                break;
            case 1:
                CameraManager manager = ((CameraController) this.target).cameraManager;
                manager.setTorch(this.flag);
                break;
            default:
                TickeosActivity activity = (TickeosActivity) this.target;
                String tag = TickeosActivity.TAG;
                // These getClass calls only throw if the reference is null. They do not affect the
                // result.
                activity.getClass();
                ManifestSyncWorker.Companion companion = ManifestSyncWorker.Companion;
                Context applicationContext = activity.getApplicationContext();
                companion.getClass();
                // The scheduled sync worker is cancelled before syncManifest is called with both
                // flags true.
                ManifestSyncWorker.Companion.cancelSync(applicationContext);
                LibraryInternal.syncManifest(activity.getApplicationContext(), true, true);
                break;
        }
    }
}
