/*
 * Builds a new AccountViewModel on each get() call from six injected providers. It resolves each
 * provider once per call, in field order, and passes the results to the constructor in that same
 * order.
 */
package app.core;

import javax.inject.Provider;

public final class AccountViewModelFactory implements Factory {
	public final Provider<BooleanStateSource> booleanStateSourceProvider;
	public final Provider<StateSource> stateSourceProvider;
	public final Provider<ConfigProvider> configProviderProvider;
	public final Provider<AccountStore> accountStoreProvider;
	public final Provider<ServiceProvider> serviceProviderProvider;
	public final Provider<StateProvider> stateProviderProvider;

	/**
	 * Stores the providers without resolving them, so nothing is created until get() runs.
	 */
	public AccountViewModelFactory(Provider booleanStateSourceProvider, Provider stateSourceProvider, Provider configProviderProvider, AccountStoreProvider accountStoreProvider, Provider serviceProviderProvider, Provider stateProviderProvider) {
		this.booleanStateSourceProvider = booleanStateSourceProvider;
		this.stateSourceProvider = stateSourceProvider;
		this.configProviderProvider = configProviderProvider;
		this.accountStoreProvider = accountStoreProvider;
		this.serviceProviderProvider = serviceProviderProvider;
		this.stateProviderProvider = stateProviderProvider;
	}

	/**
	 * Returns a fresh AccountViewModel each time and caches nothing, so two calls give two
	 * distinct view models.
	 */
	@Override
	public final Object get() {
		BooleanStateSource booleanStateSource = this.booleanStateSourceProvider.get();
		StateSource stateSource = this.stateSourceProvider.get();
		ConfigProvider configProvider = this.configProviderProvider.get();
		AccountStore accountStore = this.accountStoreProvider.get();
		ServiceProvider serviceProvider = this.serviceProviderProvider.get();
		StateProvider stateProvider = this.stateProviderProvider.get();
		return new AccountViewModel(booleanStateSource, stateSource, configProvider, accountStore, serviceProvider, stateProvider);
	}
}
