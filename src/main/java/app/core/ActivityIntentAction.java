/*
 * Holds an intent and a fragment, and on execute asks the fragment to start an activity for result
 * with request code 2. A null intent makes execute do nothing.
 */
package app.core;

import android.content.Intent;

public final class ActivityIntentAction extends ExecutableAction {
    public final LifecycleFragment activity;
    public final Intent intent;

    public ActivityIntentAction(Intent intent, LifecycleFragment activity) {
        this.intent = intent;
        this.activity = activity;
    }

    @Override // app.core.ExecutableAction
    public final void execute() {
        if (this.intent != null) {
            this.activity.startActivityForResult(this.intent, 2);
        }
    }
}
