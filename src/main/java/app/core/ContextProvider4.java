/*
 * Provider that builds a fresh ItemSourceImpl on each get() call, passing it the WorkManager
 * returned by the wrapped ValueProvider.
 */
package app.core;

import androidx.work.WorkManager;

import javax.inject.Provider;

public final class ContextProvider4 implements Provider {
    public final ValueProvider<WorkManager> provider;

    public ContextProvider4(ValueProvider<WorkManager> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return new ItemSourceImpl(this.provider.get());
    }
}
