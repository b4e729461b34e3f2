/*
 * Injection provider that creates a new SyncScheduler from the injected Context on every get call,
 * without caching the instance.
 */
package app.core;

import android.content.Context;
import javax.inject.Provider;

public final class ContextProvider2 implements Provider {
    public final Provider<Context> contextProvider;
    
    public ContextProvider2(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }
    
    @Override
    public final Object get() {
        Context context = contextProvider.get();
        return new SyncScheduler(context);
    }
}
