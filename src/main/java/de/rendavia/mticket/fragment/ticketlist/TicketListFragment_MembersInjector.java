/*
 * Assigns TicketListFragment's ViewModel factory from a Dagger provider; the fragment triggers
 * this injection in onAttach.
 */
package de.rendavia.mticket.fragment.ticketlist;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TicketListFragment_MembersInjector implements MembersInjector<TicketListFragment> {
  private final Provider<TicketViewModelModule.TicketListViewModelFactory> viewModelFactoryProvider;

  public TicketListFragment_MembersInjector(
      Provider<TicketViewModelModule.TicketListViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TicketListFragment> create(
      Provider<TicketViewModelModule.TicketListViewModelFactory> viewModelFactoryProvider) {
    return new TicketListFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TicketListFragment instance) {
    // Fetches a factory from the provider at each injection, so how often a new instance is made
    // depends on the provider's scope.
    injectViewModelFactoryProvider(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactoryProvider(TicketListFragment instance,
      TicketViewModelModule.TicketListViewModelFactory viewModelFactoryProvider) {
    // Sets the field directly, which is why the fragment declares it public.
    instance.viewModelFactoryProvider = viewModelFactoryProvider;
  }
}
