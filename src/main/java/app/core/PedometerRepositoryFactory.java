/*
 * Provider that builds a new PedometerRepository on every get, first pulling the
 * CoroutineScopeHolder and then the TicketRepository5 from their providers and passing both, in
 * that order, to the constructor.
 */
package app.core;

import javax.inject.Provider;

public final class PedometerRepositoryFactory implements Provider {
  public final Provider<CoroutineScopeHolder> scopeHolderProvider;
  public final Provider<TicketRepository5> ticketRepositoryProvider;

  public PedometerRepositoryFactory(Provider<CoroutineScopeHolder> scopeHolderProvider, Provider<TicketRepository5> ticketRepositoryProvider) {
    this.scopeHolderProvider = scopeHolderProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
  }

  @Override
  public final Object get() {
    CoroutineScopeHolder appStateLoader = scopeHolderProvider.get();
    TicketRepository5 mobileServiceHolder = ticketRepositoryProvider.get();
    return new PedometerRepository(appStateLoader, mobileServiceHolder);
  }
}
