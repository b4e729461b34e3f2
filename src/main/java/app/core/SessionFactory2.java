/*
 * Creates a BestPriceTicketListPresenter from a caller-supplied scope holder and alert callback,
 * plus four services read fresh from the owner's providers on each create call.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SessionFactory2 implements BestPriceTicketListPresenter.Factory {
    public final ServiceProviders2 owner;

    public SessionFactory2(ServiceProviders2 serviceProviders2) {
        this.owner = serviceProviders2;
    }

    @Override
    public final BestPriceTicketListPresenter create(CoroutineScopeHolder coroutineScopeHolder, Function1<? super AlertState, Unit> function1) {
        ServiceProviders2 serviceProviders2 = this.owner;
        // Passes arguments in the constructor's order: scope, settings, network, storage, clock,
        // then the callback.
        return new BestPriceTicketListPresenter(coroutineScopeHolder, serviceProviders2.settingsProvider.get(), serviceProviders2.networkProvider.get(), serviceProviders2.storageProvider.get(), serviceProviders2.clockProvider.get(), function1);
    }
}
