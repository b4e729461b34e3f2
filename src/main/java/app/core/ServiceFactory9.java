/*
 * Builds a new JourneyRepositoryImpl on every get() from the current values of three providers:
 * session, tenant config and service. The providers are queried only inside get, so construction
 * does no work.
 */
package app.core;

import javax.inject.Provider;

public final class ServiceFactory9 implements Provider {
    public final InstanceProvider<TicketSession> sessionProvider;
    public final InstanceProvider<TenantConfig2> tenantConfigProvider;
    public final InstanceProvider<ServiceProvider7> serviceProvider;

    public ServiceFactory9(InstanceProvider session, InstanceProvider tenantConfig, SingletonProvider3 service) {
        this.sessionProvider = session;
        this.tenantConfigProvider = tenantConfig;
        this.serviceProvider = (InstanceProvider<ServiceProvider7>) (InstanceProvider) service;
    }

    @Override
    public final Object get() {
        return new JourneyRepositoryImpl(this.sessionProvider.get(), this.tenantConfigProvider.get(), this.serviceProvider.get());
    }
}
