/*
 * Dagger factory for the context holder: get() asks the context provider for a Context and passes
 * it to newInstance, which wraps it in a new ServiceLiveData.ContextHolder. create builds the
 * factory from a provider, while newInstance can be called directly with a ready Context. Nothing
 * is cached between calls.
 */
package app.core;

import android.content.Context;
import javax.inject.Provider;

/**
 * Holds the application context from which the ticket inspection live data binds TicketInspectionService.
 */
public final class ProximityClientProvider implements dagger.internal.Factory<ServiceLiveData.ContextHolder> {
    private final Provider<Context> contextProvider;

    public ProximityClientProvider(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ServiceLiveData.ContextHolder get() {
        return newInstance(contextProvider.get());
    }

    public static ProximityClientProvider create(Provider contextProvider) {
        return new ProximityClientProvider(contextProvider);
    }

    public static ServiceLiveData.ContextHolder newInstance(Context context) {
        return new ServiceLiveData.ContextHolder(context);
    }
}
