/*
 * Creates a fresh AdapterStore on every get() call by resolving each of its eight stored providers
 * once and passing the results straight to the AdapterStore constructor. The providers are set at
 * construction and never replaced, so they are the factory's only state. A caller that needs the
 * same store twice must keep the returned object, because a second get() builds another one.
 */
package app.core;

import android.content.Context;
import javax.inject.Provider;

public final class AdapterStoreFactory implements Provider {

    public final Provider<Context> contextProvider;
    public final Provider<ProductRepository2> productRepositoryProvider;
    public final Provider<EventLogger> eventLoggerProvider;
    public final Provider<StoreDataSource> dataSourceProvider;
    public final Provider<CoroutineContext2> coroutineContextProvider;
    public final Provider<TimeProvider> timeProvider;
    public final Provider<SdkConfiguration> tokenProvider;
    public final Provider<AppConfig> accountStateProvider;

    /**
     * Parameter order differs from field declaration order. Context, time and token arrive as
     * InstanceProvider, so that type must be a Provider subtype to be stored in these fields.
     */
    public AdapterStoreFactory(Provider<StoreDataSource> dataSourceProvider,
                               InstanceProvider contextProvider,
                               Provider<ProductRepository2> productRepositoryProvider,
                               Provider<EventLogger> eventLoggerProvider,
                               Provider<AppConfig> accountStateProvider,
                               InstanceProvider timeProvider,
                               InstanceProvider tokenProvider,
                               Provider<CoroutineContext2> coroutineContextProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.contextProvider = contextProvider;
        this.productRepositoryProvider = productRepositoryProvider;
        this.eventLoggerProvider = eventLoggerProvider;
        this.accountStateProvider = accountStateProvider;
        this.timeProvider = timeProvider;
        this.tokenProvider = tokenProvider;
        this.coroutineContextProvider = coroutineContextProvider;
    }

    @Override
    public final Object get() {
        // Arguments follow the constructor's parameter order (data source first, coroutine context
        // last), not the field order, so a change to AdapterStore's signature must be mirrored
        // here.
        return new AdapterStore(
                dataSourceProvider.get(),
                contextProvider.get(),
                productRepositoryProvider.get(),
                eventLoggerProvider.get(),
                accountStateProvider.get(),
                timeProvider.get(),
                tokenProvider.get(),
                coroutineContextProvider.get());
    }
}
