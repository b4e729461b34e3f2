/*
 * Supplies a new ContextService on every get call, wrapping the Context that the injected provider
 * returns at that moment; a null Context fails the parameter check instead of being wrapped.
 */
package app.core;

import android.content.Context;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ContextProvider implements Provider {
    public final Provider<Context> contextProvider;

    public ContextProvider(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        ContextServiceModule.INSTANCE.getClass();
        Intrinsics.checkNotNullParameter(context, "context");
        return new ContextService(context);
    }
}
