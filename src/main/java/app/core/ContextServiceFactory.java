/*
 * Provider that creates a new ContextBoundService on every get(), passing it the Context fetched
 * from contextProvider at that moment.
 */
package app.core;

import android.content.Context;
import javax.inject.Provider;

public final class ContextServiceFactory implements Provider {
    public final Provider<Context> contextProvider;

    public ContextServiceFactory(final Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return new ContextBoundService(contextProvider.get());
    }
}
