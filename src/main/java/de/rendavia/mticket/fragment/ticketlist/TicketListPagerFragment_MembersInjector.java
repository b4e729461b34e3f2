/*
 * Dagger members injector for TicketListPagerFragment that assigns its one injected field.
 * injectMembers asks the provider for a TicketListViewModelFactory and writes it into the
 * fragment's viewModelFactoryProvider field, which holds the factory itself, not a Provider.
 */
package de.rendavia.mticket.fragment.ticketlist;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TicketListPagerFragment_MembersInjector implements MembersInjector<TicketListPagerFragment> {
  private final Provider<TicketViewModelModule.TicketListViewModelFactory> viewModelFactoryProvider;

  public TicketListPagerFragment_MembersInjector(Provider<TicketViewModelModule.TicketListViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TicketListPagerFragment> create(
      Provider<TicketViewModelModule.TicketListViewModelFactory> viewModelFactoryProvider) {
    return new TicketListPagerFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TicketListPagerFragment instance) {
    // Each injection pulls a value from the provider; whether fragments share one factory depends
    // on how the binding is scoped.
    injectViewModelFactoryProvider(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactoryProvider(TicketListPagerFragment instance,
      TicketViewModelModule.TicketListViewModelFactory viewModelFactoryProvider) {
    instance.viewModelFactoryProvider = viewModelFactoryProvider;
  }
}
