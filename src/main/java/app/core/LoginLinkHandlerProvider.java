/*
 * A Dagger factory for LoginLinkHandler. Each call to get reads a context from the provider and
 * wraps it in a new handler, so this class caches no instance.
 */
package app.core;

import javax.inject.Provider;

public final class LoginLinkHandlerProvider implements dagger.internal.Factory<LoginLinkHandler> {
    private final Provider<android.content.Context> contextProvider;

    public LoginLinkHandlerProvider(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public LoginLinkHandler get() {
        return newInstance(contextProvider.get());
    }

    public static LoginLinkHandlerProvider create(Provider contextProvider) {
        return new LoginLinkHandlerProvider(contextProvider);
    }

    /**
     * Builds a handler directly from a context, without going through the provider.
     */
    public static LoginLinkHandler newInstance(android.content.Context context) {
        return new LoginLinkHandler(context);
    }
}
