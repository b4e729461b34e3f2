/*
 * Implements the trip view-model factory interface by forwarding create(id) to
 * TripFragmentViewModel_Factory.get(id), so each call yields a new view model for that id. The
 * static create wraps one instance in an InstanceFactory, so every lookup through that provider
 * returns the same object.
 */
package de.rendavia.mticket.fragment.trip;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;

public final class TripViewModelModule_TripFragmentViewModelFactory_Impl implements TripViewModelModule.TripFragmentViewModelFactory {
  private final TripFragmentViewModel_Factory delegateFactory;

  TripViewModelModule_TripFragmentViewModelFactory_Impl(
      TripFragmentViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TripFragmentViewModel create(long tripDatabaseId) {
    return delegateFactory.get(tripDatabaseId);
  }

  public static Provider<TripViewModelModule.TripFragmentViewModelFactory> create(
      TripFragmentViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TripViewModelModule_TripFragmentViewModelFactory_Impl(delegateFactory));
  }
}
