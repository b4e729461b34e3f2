/*
 * Bundles five javax.inject providers so code needing the customer email use case, the customer,
 * account and session resolvers and a ProvidedValue can receive them as one object.
 */
package app.core;

import javax.inject.Provider;

public final class ProviderSet {
	
	public final Provider<GetCustomerEmailUseCase> getCustomerEmailUseCaseProvider;
	
	public final Provider<CustomerResolver> customerResolverProvider;
	
	public final Provider<ProvidedValue> providedValueProvider;
	
	public final Provider<AccountResolver> accountResolverProvider;
	
	public final Provider<SessionResolver> sessionResolverProvider;
	
	/**
	 * Stores each provider as given; nothing is created until a caller invokes get on it.
	 */
	public ProviderSet(Provider<GetCustomerEmailUseCase> getCustomerEmailUseCaseProvider, Provider<CustomerResolver> customerResolverProvider, Provider<ProvidedValue> providedValueProvider, Provider<AccountResolver> accountResolverProvider, Provider<SessionResolver> sessionResolverProvider) {
		this.getCustomerEmailUseCaseProvider = getCustomerEmailUseCaseProvider;
		this.customerResolverProvider = customerResolverProvider;
		this.providedValueProvider = providedValueProvider;
		this.accountResolverProvider = accountResolverProvider;
		this.sessionResolverProvider = sessionResolverProvider;
	}
}
