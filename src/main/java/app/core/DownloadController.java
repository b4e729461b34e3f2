package app.core;

import android.app.PendingIntent;
import android.content.Context;

import de.allavan.uptrade.android.fahrinfo.activity.tabs.MainTabActivity;

public abstract class DownloadController {
    public Context context;
    public Listener listener;
    public PendingIntent pendingIntent;

    public interface Listener {
        /**
         * The controller has done its work; isEnabled now returns true.
         */
        void onDownloadFinished();
    }

    public abstract boolean isEnabled();

    public abstract void onStart();

    /**
     * The screen is visible again, so a notification shown while it was paused goes away.
     */
    public void onResume() {
        hideNotification();
    }

    public void abort() {
    }

    public void showNotification(boolean onResumed) {
    }

    public void hideNotification() {
    }

    public void clearDialogs() {
    }

    /**
     * A finishing screen stops the work; otherwise the work goes on, shown as a notification.
     */
    public void onPause(boolean finishing) {
        if (finishing) {
            abort();
        } else {
            showNotification(false);
        }
    }

    /**
     * The work stops with the screen, and nothing of it stays on display.
     */
    public void onDestroy() {
        abort();
        release();
    }

    /**
     * Startup is done: the notification and the dialogs of this controller go away.
     */
    public final void release() {
        hideNotification();
        clearDialogs();
    }

    /**
     * Acts only when a listener is set. The casts require a ControllerManager whose host is a
     * MainTabActivity. Completion is always marked, and only true saves the tab and exits.
     */
    public final void complete(boolean z) {
        Listener listener = this.listener;
        if (listener != null) {
            ControllerManager t = (ControllerManager) listener;
            t.stopped = true;
            MainTabActivity tabActivity = (MainTabActivity) t.host;
            if (z) {
                tabActivity.saveTabAndExit();
            } else {
                tabActivity.getClass();
            }
        }
    }
}
