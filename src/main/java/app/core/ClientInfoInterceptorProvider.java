package app.core;

import javax.inject.Provider;

public final class ClientInfoInterceptorProvider implements dagger.internal.Factory<ClientInfoInterceptor> {
    private final Provider<android.content.Context> contextProvider;

    public ClientInfoInterceptorProvider(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ClientInfoInterceptor get() {
        return newInstance(contextProvider.get());
    }

    public static ClientInfoInterceptorProvider create(Provider contextProvider) {
        return new ClientInfoInterceptorProvider(contextProvider);
    }

    public static ClientInfoInterceptor newInstance(android.content.Context context) {
        return new ClientInfoInterceptor(context);
    }
}
