package app.core;

import android.app.PendingIntent;
import android.content.Context;

import de.allavan.uptrade.android.fahrinfo.activity.tabs.MainTabActivity;

public abstract class DownloadController {
    public Context context;
    public Listener listener;
    public PendingIntent pendingIntent;

    public interface Listener {
    }

    public abstract boolean isEnabled();

    public abstract void onStart();

    public void onResume() {
    }

    public void onCancel() {
    }

    public void onVisibilityChanged(boolean z) {
    }

    public void onPause() {
    }

    /**
     * Acts only when a listener is set. The casts require a MainTabListener whose activity is a
     * MainTabActivity. Completion is always marked, and only true saves the tab and exits.
     */
    public final void complete(boolean z) {
        Listener listener = this.listener;
        if (listener != null) {
            MainTabListener t = (MainTabListener) listener;
            t.completed = true;
            MainTabActivity tabActivity = (MainTabActivity) t.activity;
            if (z) {
                tabActivity.saveTabAndExit();
            } else {
                tabActivity.getClass();
            }
        }
    }
}
