package app.core;

import android.content.Context;
import android.content.Intent;

import de.allavan.uptrade.android.fahrinfo.activity.tabs.MainTabActivity;
import de.rendavia.mticket.TickeosActivity;

/**
 * Back handling of the shop when it was opened from the journey planner and has nothing left to
 * pop: the journey planner's main screen is brought to the front, and the shop may finish.
 */
public final class DefaultBackListener implements TickeosActivity.BackListener {
    public final Context context;

    public DefaultBackListener(Context context) {
        this.context = context;
    }

    /**
     * Returns true, so TickeosActivity goes on to finish. The start intent names no tab, so a
     * running MainTabActivity keeps its current tab.
     */
    @Override
    public final boolean interceptBack() {
        Intent intent = MainTabActivity.createStartIntent(null, null, true);
        // The listener holds the application context, which needs a new task to start an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(intent);
        return true;
    }
}
