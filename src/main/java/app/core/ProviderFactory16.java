/*
 * Provider that builds a new TariffSelectionPresenter on every get. It passes the current values
 * of three other providers: the SDK configuration, the tariff selection factory and the time
 * source.
 */
package app.core;

import javax.inject.Provider;

public final class ProviderFactory16 implements Provider {
    public final Provider<SdkConfiguration> firstProvider;
    public final Provider<TariffSelectionFactory> secondProvider;
    public final Provider<TimeProvider> thirdProvider;

    public ProviderFactory16(Provider<SdkConfiguration> firstProvider, Provider<TariffSelectionFactory> secondProvider, Provider<TimeProvider> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public Object get() {
        // The providers are asked in order first, second, third, and each get yields a separate
        // presenter.
        SdkConfiguration sdkConfiguration = this.firstProvider.get();
        TariffSelectionFactory tariffSelectionFactory = this.secondProvider.get();
        return new TariffSelectionPresenter(sdkConfiguration, tariffSelectionFactory, this.thirdProvider.get());
    }
}
