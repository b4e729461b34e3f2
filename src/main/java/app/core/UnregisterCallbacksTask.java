/*
 * A Runnable that unregisters one ActivityLifecycleCallbacks from an Application when it runs, so
 * the removal happens on whatever thread executes it.
 */
package app.core;

import android.app.Application;

public final class UnregisterCallbacksTask implements Runnable
{
    public final Application application;
    public final Application.ActivityLifecycleCallbacks callbacks;

    public UnregisterCallbacksTask(final Application application, final Application.ActivityLifecycleCallbacks callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override
    public final void run() {
        this.application.unregisterActivityLifecycleCallbacks(this.callbacks);
    }
}
