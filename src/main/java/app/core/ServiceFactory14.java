/*
 * Dagger factory that builds a new StopAreaUpdater on every get. The constructor only stores the
 * seven providers, and nothing is resolved until get runs. Each call asks every provider again, so
 * whether dependencies are shared between updaters depends on how those providers are scoped.
 * Arguments go to StopAreaUpdater in this order: stop-area API holder, product repository,
 * preferences, event logger, exception util, coroutine context, Json.
 */
package app.core;

import android.content.SharedPreferences;
import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;
import kotlinx.serialization.json.Json;

public final class ServiceFactory14 implements dagger.internal.Factory {

    public final Provider<CachedProvider<StopAreaApi>> emitterProvider;
    public final Provider<ProductRepository2> configProvider;
    public final Provider<SharedPreferences> preferencesProvider;
    public final Provider<EventLogger> eventLoggerProvider;
    public final Provider<ExceptionUtil> exceptionUtilProvider;
    public final Provider<CoroutineContext> coroutineContextProvider;
    public final Provider<Json> jsonProvider;

    public ServiceFactory14(Provider<CachedProvider<StopAreaApi>> emitterProvider, Provider<ProductRepository2> configProvider, Provider<SharedPreferences> preferencesProvider, Provider<EventLogger> eventLoggerProvider, Provider<ExceptionUtil> exceptionUtilProvider, Provider<CoroutineContext> coroutineContextProvider, Provider<Json> jsonProvider) {
        this.emitterProvider = emitterProvider;
        this.configProvider = configProvider;
        this.preferencesProvider = preferencesProvider;
        this.eventLoggerProvider = eventLoggerProvider;
        this.exceptionUtilProvider = exceptionUtilProvider;
        this.coroutineContextProvider = coroutineContextProvider;
        this.jsonProvider = jsonProvider;
    }

    @Override
    public final Object get() {
        // Providers are resolved in field order before construction; if any of them throws, get
        // fails and no updater is built.
        CachedProvider<StopAreaApi> stopApi = emitterProvider.get();
        ProductRepository2 stopAreaDefs = configProvider.get();
        SharedPreferences preferences = preferencesProvider.get();
        EventLogger eventLogger = eventLoggerProvider.get();
        ExceptionUtil exceptionHandler = exceptionUtilProvider.get();
        CoroutineContext backgroundDispatcher = coroutineContextProvider.get();
        Json json = jsonProvider.get();
        return new StopAreaUpdater(stopApi, stopAreaDefs, preferences, eventLogger, exceptionHandler, backgroundDispatcher, json);
    }
}
