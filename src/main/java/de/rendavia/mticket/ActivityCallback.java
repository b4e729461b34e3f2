/*
 * Makes the owning activity rebuild its options menu when a session ends, and ignores session
 * starts.
 */
package de.rendavia.mticket;

import android.annotation.SuppressLint;

import app.core.SessionListener;

class ActivityCallback implements SessionListener {
    public final TickeosActivity activity;

    public ActivityCallback(final TickeosActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSessionStart() {
        // don't care
    }

    @SuppressLint("NewApi")
    @Override
    public final void onSessionEnd() {

        // runOnUiThread runs the invalidation at once if already on the UI thread, and otherwise
        // posts it there.
        activity.runOnUiThread(new InvalidateMenuRunnable(this));
    }
}
