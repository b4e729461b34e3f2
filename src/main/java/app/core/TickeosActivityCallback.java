/*
 * Forwards each change of the dynamic-content-required flag to the held activity. It does so by
 * running, on the activity's UI thread, a DeferredTask built from 2, the activity and the flag.
 */
package app.core;

import de.rendavia.mticket.TickeosActivity;

public final class TickeosActivityCallback implements DynamicContentListener {
    public final TickeosActivity activity;

    public TickeosActivityCallback(TickeosActivity tickeosActivity) {
        this.activity = tickeosActivity;
    }

    @Override
    public final void onDynamicContentRequiredChanged(boolean enabled) {
        String tag = TickeosActivity.TAG;
        TickeosActivity tickeosActivity = this.activity;
        tickeosActivity.runOnUiThread(new DeferredTask(2, tickeosActivity, enabled));
    }
}
