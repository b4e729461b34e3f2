/*
 * Provider that, on each get, fetches a Context and builds a fresh delegate from
 * ProtoSerializer.INSTANCE and a ContextInitializer wrapping that context.
 */
package app.core;

import android.content.Context;
import javax.inject.Provider;

public final class ContextScopedProvider implements Provider {
    public final Provider<Context> contextProvider;

    public ContextScopedProvider(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        return SharedUtils.delegate$default(ProtoSerializer.INSTANCE, null, new ContextInitializer(context), 14);
    }
}
