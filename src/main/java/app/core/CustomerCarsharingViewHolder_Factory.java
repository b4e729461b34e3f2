/*
 * Dependency-injection provider that builds a DeviceIdentityProvider from a context, a data source
 * and an SDK configuration, each taken from its own provider.
 */
package app.core;

import android.content.Context;
import javax.inject.Provider;

public final class CustomerCarsharingViewHolder_Factory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<DataSource5> dataSourceProvider;
    public final Provider<SdkConfiguration> sdkConfigurationProvider;

    public CustomerCarsharingViewHolder_Factory(Provider provider, Provider dataSourceProvider, Provider sdkConfigurationProvider) {
        this.contextProvider = provider;
        this.dataSourceProvider = dataSourceProvider;
        this.sdkConfigurationProvider = sdkConfigurationProvider;
    }

    @Override
    public final Object get() {
        // Each call fetches values from the three providers again and returns a new instance;
        // nothing is cached here.
        return new DeviceIdentityProvider(this.contextProvider.get(), this.dataSourceProvider.get(), this.sdkConfigurationProvider.get());
    }
}
