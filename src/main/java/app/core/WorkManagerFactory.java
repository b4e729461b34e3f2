/*
 * Dagger factory for WorkManager: get resolves the Context provider on each call, and newInstance
 * asks WorkManager.getInstance for that context.
 */
package app.core;

import android.content.Context;
import androidx.work.WorkManager;
import javax.inject.Provider;

import dagger.internal.Factory;

public final class WorkManagerFactory implements Factory<WorkManager> {
    private final Provider<Context> contextProvider;

    public WorkManagerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public WorkManager get() {
        return newInstance(contextProvider.get());
    }

    public static WorkManagerFactory create(Provider<Context> contextProvider) {
        return new WorkManagerFactory(contextProvider);
    }

    public static WorkManager newInstance(Context context) {
        // getInstance hands back the process-wide WorkManager, so every call yields the same
        // object.
        return WorkManager.getInstance(context);
    }
}
