/*
 * Dagger factory that builds a ContextHolder from the context its provider supplies; get asks the
 * provider each time, so every call yields a new holder.
 */
package app.core;

import javax.inject.Provider;

public final class AppVersionProviderFactory implements dagger.internal.Factory<ContextHolder> {
    private final Provider<android.content.Context> contextProvider;

    public AppVersionProviderFactory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ContextHolder get() {
        return newInstance(contextProvider.get());
    }

    public static AppVersionProviderFactory create(Provider contextProvider) {
        return new AppVersionProviderFactory(contextProvider);
    }

    public static ContextHolder newInstance(android.content.Context context) {
        return new ContextHolder(context);
    }
}
