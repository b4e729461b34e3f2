/*
 * Implements the assisted TicketListViewModelFactory by forwarding create(tab) to
 * TicketListViewModel_Factory.get. That factory combines its injected dependencies with the given
 * tab id. The static create wraps a single instance in an InstanceFactory, so every Provider.get
 * returns that same object.
 */
package de.rendavia.mticket.fragment.ticketlist;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;

public final class TicketViewModelModule_TicketListViewModelFactory_Impl implements TicketViewModelModule.TicketListViewModelFactory {
  private final TicketListViewModel_Factory delegateFactory;

  TicketViewModelModule_TicketListViewModelFactory_Impl(
      TicketListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TicketListViewModel create(TicketListTabId tab) {
    return delegateFactory.get(tab);
  }

  public static Provider<TicketViewModelModule.TicketListViewModelFactory> create(
      TicketListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TicketViewModelModule_TicketListViewModelFactory_Impl(delegateFactory));
  }
}
