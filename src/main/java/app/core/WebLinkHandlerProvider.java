/*
 * Dagger factory that builds a new WebLinkHandler around the Context from the injected provider on
 * each get. The static create wraps a provider, and newInstance builds the handler from a given
 * Context.
 */
package app.core;

import javax.inject.Provider;

public final class WebLinkHandlerProvider implements dagger.internal.Factory<WebLinkHandler> {
    private final Provider<android.content.Context> contextProvider;

    public WebLinkHandlerProvider(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public WebLinkHandler get() {
        return newInstance(contextProvider.get());
    }

    public static WebLinkHandlerProvider create(Provider contextProvider) {
        return new WebLinkHandlerProvider(contextProvider);
    }

    public static WebLinkHandler newInstance(android.content.Context context) {
        return new WebLinkHandler(context);
    }
}
