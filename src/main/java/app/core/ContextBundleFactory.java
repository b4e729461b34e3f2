package app.core;

import android.content.Context;
import javax.inject.Provider;

/**
 * Builds a new TimeoutNotificationScheduler on every get.
 */
public final class ContextBundleFactory implements Provider {

    public final Provider<Context> context;
    public final Provider<ServiceFacade> config;
    public final Provider<ConfigStore> logger;

    public ContextBundleFactory(Provider<Context> context, Provider<ServiceFacade> config, Provider<ConfigStore> logger) {
        this.context = context;
        this.config = config;
        this.logger = logger;
    }

    @Override
    // accessor for DI factory
    public final Object get() {
        Context appContext = this.context.get();
        // The config provider is wrapped and passed on, rather than resolved here.
        Provider4 facade = ProviderUtils.wrap(this.config);
        ConfigStore store = this.logger.get();
        return new TimeoutNotificationScheduler(appContext, facade, store);
    }
}
