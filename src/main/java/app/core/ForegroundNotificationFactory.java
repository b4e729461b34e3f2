/*
 * A Dagger factory that builds a ProcessImportanceCheck. It reads the context and the dispatcher
 * from their providers on each get, not at construction.
 */
package app.core;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ForegroundNotificationFactory implements Factory<ProcessImportanceCheck> {
    private final Provider<Context> contextProvider;
    private final Provider<CoroutineDispatcher> dispatcherProvider;

    public ForegroundNotificationFactory(Provider<Context> contextProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
        this.contextProvider = contextProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public ProcessImportanceCheck get() {
        // Each call returns a new instance, because nothing here caches it.
        return new ProcessImportanceCheck(contextProvider.get(), dispatcherProvider.get());
    }
}
