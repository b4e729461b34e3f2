/*
 * A javax.inject Provider that builds a new DocumentLoader on every get() call, pulling each
 * dependency from its own provider at that moment. The loader is told which document to handle.
 * The eight-argument constructor fixes the document name to "bestprice", and the nine-argument one
 * takes any name. Each dependency is null-checked before the loader is built, so a missing binding
 * fails with its parameter name rather than inside the loader. Whether repeated calls share
 * dependency instances depends on the injected providers.
 */
package app.core;

import android.content.Context;
import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.Json;

public final class BestPriceServiceFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<CachedProvider<TravelSession>> configApiProvider;
    public final Provider<DataSource5> authServiceProvider;
    public final Provider<Json> jsonProvider;
    public final Provider<CoroutineContext> ioContextProvider;
    public final Provider<TimeProvider> timeProvider;
    public final Provider<JourneyOptionsDocumentDao> daoProvider;
    public final Provider<SdkConfiguration> sdkConfigurationProvider;
    /**
     * Passed unchanged to every DocumentLoader this factory creates.
     */
    public final String documentName;

    /**
     * The constructor takes the providers in a different order from the field declarations, with
     * contextProvider last. Wiring code must follow this parameter order.
     */
    public BestPriceServiceFactory(Provider configApiProvider, Provider authServiceProvider, Provider jsonProvider,
                                   Provider ioContextProvider, Provider timeProvider, Provider daoProvider,
                                   Provider sdkConfigurationProvider, Provider contextProvider) {
        // Delegates with the fixed document name "bestprice".
        this(configApiProvider, authServiceProvider, jsonProvider, ioContextProvider, timeProvider, daoProvider,
                sdkConfigurationProvider, contextProvider, "bestprice");
    }

    /** The same loader for another document ("xixo" for the check-in service facade). */
    public BestPriceServiceFactory(Provider configApiProvider, Provider authServiceProvider, Provider jsonProvider,
                                   Provider ioContextProvider, Provider timeProvider, Provider daoProvider,
                                   Provider sdkConfigurationProvider, Provider contextProvider, String documentName) {
        this.documentName = documentName;
        this.configApiProvider = configApiProvider;
        this.authServiceProvider = authServiceProvider;
        this.jsonProvider = jsonProvider;
        this.ioContextProvider = ioContextProvider;
        this.timeProvider = timeProvider;
        this.daoProvider = daoProvider;
        this.sdkConfigurationProvider = sdkConfigurationProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // Every provider is queried on each call, so no loader or dependency is cached in this
        // factory.
        CachedProvider<TravelSession> configApi = configApiProvider.get();
        DataSource5 authService = authServiceProvider.get();
        Json json = jsonProvider.get();
        CoroutineContext ioContext = ioContextProvider.get();
        TimeProvider timeProvider = this.timeProvider.get();
        JourneyOptionsDocumentDao dao = daoProvider.get();
        SdkConfiguration sdkConfiguration = sdkConfigurationProvider.get();
        Context context = contextProvider.get();
        InstanceHolder.INSTANCE.getClass();
        // Each check throws with the given parameter name if its provider returned null, before
        // any loader exists.
        Intrinsics.checkNotNullParameter(configApi, "configApi");
        Intrinsics.checkNotNullParameter(authService, "authService");
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(ioContext, "ioContext");
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        Intrinsics.checkNotNullParameter(dao, "dao");
        Intrinsics.checkNotNullParameter(sdkConfiguration, "sdkConfiguration");
        Intrinsics.checkNotNullParameter(context, "context");
        // Arguments are positional, so their order must match the DocumentLoader constructor;
        // the document name is in sixth position.
        return new DocumentLoader(configApi, authService, json, ioContext, timeProvider, documentName, dao, sdkConfiguration, context);
    }
}
