/*
 * A click listener that starts a fixed intent from a fixed context. If no activity can handle the
 * intent, the tap silently does nothing; other exceptions still propagate.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class IntentLauncher implements View.OnClickListener {
    public final Context context;
    public final Intent intent;

    public IntentLauncher(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void onClick(View view) {
        try {
            this.context.startActivity(this.intent);
        } catch (ActivityNotFoundException e) {
        }

    }
}
