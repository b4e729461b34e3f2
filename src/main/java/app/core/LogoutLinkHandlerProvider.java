package app.core;

import javax.inject.Provider;

public final class LogoutLinkHandlerProvider implements dagger.internal.Factory<LogoutLinkHandler> {
    private final Provider<LogoutLinkHandler> handlerProvider;

    public LogoutLinkHandlerProvider(Provider handlerProvider) {
        this.handlerProvider = handlerProvider;
    }

    @Override
    public LogoutLinkHandler get() {
        return newInstance(handlerProvider.get());
    }

    public static LogoutLinkHandlerProvider create(Provider handlerProvider) {
        return new LogoutLinkHandlerProvider(handlerProvider);
    }

    public static LogoutLinkHandler newInstance(LogoutLinkHandler handler) {
        return handler;
    }
}
