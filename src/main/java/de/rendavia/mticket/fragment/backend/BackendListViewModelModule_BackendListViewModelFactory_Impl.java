/*
 * Implements the assisted BackendListViewModelFactory by delegating create() to
 * BackendListViewModel_Factory. The static create wraps a single instance in an InstanceFactory,
 * so every get() on the returned Provider yields that same object, while each create() asks the
 * delegate for a view model.
 */
package de.rendavia.mticket.fragment.backend;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class BackendListViewModelModule_BackendListViewModelFactory_Impl implements BackendListViewModelModule.BackendListViewModelFactory {
  private final BackendListViewModel_Factory delegateFactory;

  BackendListViewModelModule_BackendListViewModelFactory_Impl(
      BackendListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BackendListViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<BackendListViewModelModule.BackendListViewModelFactory> create(
      BackendListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new BackendListViewModelModule_BackendListViewModelFactory_Impl(delegateFactory));
  }
}
