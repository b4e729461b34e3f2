/*
 * Dagger factory for the ViewModelProvider.Factory of the trip screen. Each get() resolves the
 * assisted view-model factory and the trip database id from their providers and hands both to the
 * module companion's provideFactory. The Long from the provider is unboxed into the long
 * parameter, so a null id throws a NullPointerException before the module is reached. A null
 * result from the module is rejected by the precondition check instead of being returned.
 */
package de.rendavia.mticket.fragment.trip;

import androidx.lifecycle.ViewModelProvider;


import javax.inject.Provider;
import dagger.internal.Factory;

public final class TripViewModelModule_Companion_ProvideFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final Provider<TripViewModelModule.TripFragmentViewModelFactory> assistedFactoryProvider;

  private final Provider<Long> tripDatabaseIdProvider;

  public TripViewModelModule_Companion_ProvideFactoryFactory(
      Provider<TripViewModelModule.TripFragmentViewModelFactory> assistedFactoryProvider,
      Provider<Long> tripDatabaseIdProvider) {
    this.assistedFactoryProvider = assistedFactoryProvider;
    this.tripDatabaseIdProvider = tripDatabaseIdProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideFactory(assistedFactoryProvider.get(), tripDatabaseIdProvider.get());
  }

  public static TripViewModelModule_Companion_ProvideFactoryFactory create(
      Provider<TripViewModelModule.TripFragmentViewModelFactory> assistedFactoryProvider,
      Provider<Long> tripDatabaseIdProvider) {
    return new TripViewModelModule_Companion_ProvideFactoryFactory(assistedFactoryProvider, tripDatabaseIdProvider);
  }

  public static ViewModelProvider.Factory provideFactory(
      TripViewModelModule.TripFragmentViewModelFactory assistedFactory, long tripDatabaseId) {
    // The module method decides how the assisted factory and the id are combined, and this class
    // only forwards them.
    ViewModelProvider.Factory factory = TripViewModelModule.Companion.provideFactory(assistedFactory, tripDatabaseId);
    // the provided factory must not be null
    dagger.internal.Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }
}
