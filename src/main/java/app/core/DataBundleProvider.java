/*
 * Supplies a new ReceiptViewModel on every get(), built from one value pulled from each of the
 * three stored providers, in constructor order.
 */
package app.core;

import javax.inject.Provider;

public final class DataBundleProvider implements Provider {
    public final Provider<HtaccessRepository> repositoryProvider;
    public final Provider<de.rendavia.mticket.utils.CoDispatchers> serviceLocatorProvider;
    public final Provider<RemoteFetcher> remoteFetcherProvider;

    /**
     * None of the providers is called here. The value passed as analyticsProvider is stored as
     * remoteFetcherProvider and becomes the third view-model argument.
     */
    public DataBundleProvider(Provider htAccessRepositoryProvider, ServiceProvider9 serviceLocatorProvider, Provider analyticsProvider) {
        this.repositoryProvider = htAccessRepositoryProvider;
        // Unchecked cast, so the passed provider must yield a CoDispatchers or get() throws
        // ClassCastException.
        this.serviceLocatorProvider = (Provider<de.rendavia.mticket.utils.CoDispatchers>) (Provider) serviceLocatorProvider;
        this.remoteFetcherProvider = analyticsProvider;
    }

    @Override
    public final Object get() {
        return new ReceiptViewModel(this.repositoryProvider.get(), this.serviceLocatorProvider.get(), this.remoteFetcherProvider.get());
    }
}
