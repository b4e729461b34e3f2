/*
 * Provider that, on each get(), wraps the current context in a new JourneyOptionsLoader and builds
 * a new store from it with ProtoSerializer; nothing is cached between calls.
 */
package app.core;

import android.content.Context;
import javax.inject.Provider;

public final class ContextScopeProvider implements Provider {
    public final ValueProvider<Context> contextProvider;

    public ContextScopeProvider(ValueProvider<Context> contextProvider) {
       this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = contextProvider.get();
        JourneyOptionsLoader loader = new JourneyOptionsLoader(context);
        return StoreBuilder.create(ProtoSerializer.INSTANCE, null, loader, 14);
    }
}
