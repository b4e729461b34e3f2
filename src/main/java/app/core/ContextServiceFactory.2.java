/*
 * Provider that builds a new ContextService on each get, taking a Context and a CoroutineContext
 * from the two injected providers at that moment.
 */
package app.core;

import android.content.Context;
import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;

public final class ContextServiceFactory implements Provider {

    public final Provider<Context> contextProvider;
    public final Provider<CoroutineContext> coroutineContextProvider;

    public ContextServiceFactory(Supplier2 contextSupplier, Provider coroutineContextProvider) {
        this.contextProvider = contextSupplier;
        this.coroutineContextProvider = coroutineContextProvider;
    }

    @Override
    public final Object get() {
        // The casts throw ClassCastException if either provider yields an object of another type.
        return new ContextService((Context) this.contextProvider.get(), (CoroutineContext) this.coroutineContextProvider.get());
    }
}
