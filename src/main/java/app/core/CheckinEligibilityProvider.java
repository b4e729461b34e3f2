/*
 * Dagger factory for XiXoTicketOverviewPresenter. get() resolves all three providers on every call
 * and hands them to newInstance, so each call builds a new presenter. create() only wraps the
 * providers, and newInstance builds a presenter directly from ready values.
 */
package app.core;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;

/** Builds the ticket overview presenter that tells whether a check-in is possible for the signed-in customer. */
public final class CheckinEligibilityProvider implements Factory<XiXoTicketOverviewPresenter> {
    private final Provider<ServiceFacade> xiXoServiceProvider;
    private final Provider<DataRepository> customerManagerProvider;
    private final Provider<CoroutineContext> computeContextProvider;

    /**
     * Stores the providers without calling them.
     */
    public CheckinEligibilityProvider(Provider<ServiceFacade> xiXoServiceProvider, Provider<DataRepository> customerManagerProvider, Provider<CoroutineContext> computeContextProvider) {
        this.xiXoServiceProvider = xiXoServiceProvider;
        this.customerManagerProvider = customerManagerProvider;
        this.computeContextProvider = computeContextProvider;
    }

    @Override
    public XiXoTicketOverviewPresenter get() {
        return newInstance(xiXoServiceProvider.get(), customerManagerProvider.get(), computeContextProvider.get());
    }

    public static CheckinEligibilityProvider create(Provider<ServiceFacade> xiXoServiceProvider, Provider<DataRepository> customerManagerProvider, Provider<CoroutineContext> computeContextProvider) {
        return new CheckinEligibilityProvider(xiXoServiceProvider, customerManagerProvider, computeContextProvider);
    }

    /**
     * Arguments go positionally to the presenter's constructor: service facade, data repository,
     * then coroutine context.
     */
    public static XiXoTicketOverviewPresenter newInstance(ServiceFacade xiXoService, DataRepository customerManager, CoroutineContext computeContext) {
        return new XiXoTicketOverviewPresenter(xiXoService, customerManager, computeContext);
    }
}
