/*
 * Dagger factory that creates InvocationListViewModel instances. Each get call builds a new view
 * model with a repository taken from the provider; newInstance lets generated code build one from
 * a repository it has already resolved.
 */
package de.rendavia.mticket.fragment.debug.invocation;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class InvocationListViewModel_Factory implements Factory<InvocationListViewModel> {

  private final Provider<InvocationRepository> invocationRepositoryProvider;

  public InvocationListViewModel_Factory(
      Provider<InvocationRepository> invocationRepositoryProvider) {
    this.invocationRepositoryProvider = invocationRepositoryProvider;
  }

  public static InvocationListViewModel_Factory create(
      Provider<InvocationRepository> invocationRepositoryProvider) {
    return new InvocationListViewModel_Factory(invocationRepositoryProvider);
  }

  @Override
  public InvocationListViewModel get() {
    // No caching happens here, so every call yields a separate view model.
    return newInstance(invocationRepositoryProvider.get());
  }

  public static InvocationListViewModel newInstance(InvocationRepository invocationRepository) {
    return new InvocationListViewModel(invocationRepository);
  }
}
