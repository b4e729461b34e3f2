/*
 * Dagger Factory that produces the ViewModelProvider.Factory for a ticket list. On each get call,
 * it pulls the assisted view-model factory and the tab id from their providers and passes both to
 * TicketViewModelModule.Companion.provideFactory. The static provideFactory rejects a null result
 * through checkNotNullFromProvides, because Dagger does not allow a non-nullable provides method
 * to return null. The static create builds this factory from the two providers.
 */
package de.rendavia.mticket.fragment.ticketlist;

import androidx.lifecycle.ViewModelProvider;


import javax.inject.Provider;
import dagger.internal.Factory;

public final class TicketViewModelModule_Companion_ProvideFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final Provider<TicketViewModelModule.TicketListViewModelFactory> assistedFactoryProvider;

  private final Provider<TicketListTabId> tabIdProvider;

  public TicketViewModelModule_Companion_ProvideFactoryFactory(
      Provider<TicketViewModelModule.TicketListViewModelFactory> assistedFactoryProvider,
      Provider<TicketListTabId> tabIdProvider) {
    this.assistedFactoryProvider = assistedFactoryProvider;
    this.tabIdProvider = tabIdProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Both providers are resolved on each call, and nothing is cached here.
    return provideFactory(assistedFactoryProvider.get(), tabIdProvider.get());
  }

  public static TicketViewModelModule_Companion_ProvideFactoryFactory create(
      Provider<TicketViewModelModule.TicketListViewModelFactory> assistedFactoryProvider,
      Provider<TicketListTabId> tabIdProvider) {
    return new TicketViewModelModule_Companion_ProvideFactoryFactory(assistedFactoryProvider, tabIdProvider);
  }

  public static ViewModelProvider.Factory provideFactory(
      TicketViewModelModule.TicketListViewModelFactory assistedFactory, TicketListTabId tabId) {
    ViewModelProvider.Factory factory = TicketViewModelModule.Companion.provideFactory(assistedFactory, tabId);
    dagger.internal.Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }
}
