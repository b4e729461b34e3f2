package app.core;

import javax.inject.Provider;

public final class LogoutLinkHandlerFactory implements dagger.internal.Factory<LogoutLinkHandler> {
    private final Provider<LoginManagerImpl> loginManagerProvider;
    private final Provider<android.content.Context> contextProvider;

    public LogoutLinkHandlerFactory(Provider loginManagerProvider, Provider contextProvider) {
        this.loginManagerProvider = loginManagerProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public LogoutLinkHandler get() {
        return newInstance(loginManagerProvider.get(), contextProvider.get());
    }

    public static LogoutLinkHandlerFactory create(Provider loginManagerProvider, Provider contextProvider) {
        return new LogoutLinkHandlerFactory(loginManagerProvider, contextProvider);
    }

    public static LogoutLinkHandler newInstance(LoginManagerImpl loginManager, android.content.Context context) {
        return new LogoutLinkHandler(loginManager, context);
    }
}
