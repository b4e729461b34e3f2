package app.core;

import javax.inject.Provider;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Builds the logout use case. The custom logout action is handed on as its provider, so the use
 * case reads the action set at the time of each logout.
 */
public final class LogoutUseCaseProvider implements dagger.internal.Factory<LogoutUsecase> {
    private final Provider<SessionRepository> loginManagerProvider;
    private final Provider<DeactivationService> deactivateUsecaseProvider;
    private final Provider<Function1<Continuation<? super Unit>, Object>> logoutFunctionProvider;

    public LogoutUseCaseProvider(Provider loginManagerProvider, Provider deactivateUsecaseProvider, Provider logoutFunctionProvider) {
        this.loginManagerProvider = loginManagerProvider;
        this.deactivateUsecaseProvider = deactivateUsecaseProvider;
        this.logoutFunctionProvider = logoutFunctionProvider;
    }

    @Override
    public LogoutUsecase get() {
        return newInstance(loginManagerProvider.get(), deactivateUsecaseProvider.get(), logoutFunctionProvider);
    }

    public static LogoutUseCaseProvider create(Provider loginManagerProvider, Provider deactivateUsecaseProvider, Provider logoutFunctionProvider) {
        return new LogoutUseCaseProvider(loginManagerProvider, deactivateUsecaseProvider, logoutFunctionProvider);
    }

    public static LogoutUsecase newInstance(SessionRepository loginManager, DeactivationService deactivateUsecase,
            Provider<Function1<Continuation<? super Unit>, Object>> logoutFunction) {
        return new LogoutUsecase(loginManager, deactivateUsecase, logoutFunction);
    }
}
