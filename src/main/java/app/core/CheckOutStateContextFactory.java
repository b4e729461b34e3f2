/*
 * Dagger factory for CheckOutStateContext that keeps providers for the state factory, shared
 * preferences, schedulers, event logger and check-out location use case; get resolves them to
 * build a new context. The context reads its initial state from the state factory in its
 * constructor and holds its own job, pending lists and state flow, so each get call yields an
 * independent state machine.
 */
package app.core;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CheckOutStateContextFactory implements Factory<CheckOutStateContext> {
    private final Provider<StateMachineFactory> stateFactoryProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<SchedulerBundle> rxSchedulersProvider;
    private final Provider<EventLogger> xiXoEventLoggerProvider;
    private final Provider<GetCheckOutLocationUsecase> getCheckOutLocationUseCaseProvider;

    public CheckOutStateContextFactory(Provider<StateMachineFactory> stateFactoryProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<SchedulerBundle> rxSchedulersProvider, Provider<EventLogger> xiXoEventLoggerProvider, Provider<GetCheckOutLocationUsecase> getCheckOutLocationUseCaseProvider) {
        this.stateFactoryProvider = stateFactoryProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
        this.xiXoEventLoggerProvider = xiXoEventLoggerProvider;
        this.getCheckOutLocationUseCaseProvider = getCheckOutLocationUseCaseProvider;
    }

    @Override
    public CheckOutStateContext get() {
        // All five providers are resolved on every call, and the new context takes its initial
        // state from the state factory passed here.
        return newInstance(stateFactoryProvider.get(), sharedPreferencesProvider.get(), rxSchedulersProvider.get(), xiXoEventLoggerProvider.get(), getCheckOutLocationUseCaseProvider.get());
    }

    /**
     * Only stores the providers; nothing is resolved until get runs.
     */
    public static CheckOutStateContextFactory create(Provider<StateMachineFactory> stateFactoryProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<SchedulerBundle> rxSchedulersProvider, Provider<EventLogger> xiXoEventLoggerProvider, Provider<GetCheckOutLocationUsecase> getCheckOutLocationUseCaseProvider) {
        return new CheckOutStateContextFactory(stateFactoryProvider, sharedPreferencesProvider, rxSchedulersProvider, xiXoEventLoggerProvider, getCheckOutLocationUseCaseProvider);
    }

    /**
     * The order matches the CheckOutStateContext constructor: state factory, preferences,
     * schedulers, logger, then the location use case.
     */
    public static CheckOutStateContext newInstance(StateMachineFactory stateFactory, SharedPreferences sharedPreferences, SchedulerBundle rxSchedulers, EventLogger xiXoEventLogger, GetCheckOutLocationUsecase getCheckOutLocationUseCase) {
        return new CheckOutStateContext(stateFactory, sharedPreferences, rxSchedulers, xiXoEventLogger, getCheckOutLocationUseCase);
    }
}
