/*
 * Dagger factory that supplies a ViewModelProvider.Factory. get() pulls the assisted
 * BackendListViewModelFactory from its provider and passes it to provideFactory, which builds the
 * result through BackendListViewModelModule.Companion.provideFactory. Nothing is cached, so each
 * get() repeats both steps.
 */
package de.rendavia.mticket.fragment.backend;

import androidx.lifecycle.ViewModelProvider;


import dagger.internal.Factory;
import javax.inject.Provider;

public final class BackendListViewModelModule_Companion_ProvideFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final Provider<BackendListViewModelModule.BackendListViewModelFactory> assistedFactoryProvider;

  public BackendListViewModelModule_Companion_ProvideFactoryFactory(
      Provider<BackendListViewModelModule.BackendListViewModelFactory> assistedFactoryProvider) {
    this.assistedFactoryProvider = assistedFactoryProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideFactory(assistedFactoryProvider.get());
  }

  public static BackendListViewModelModule_Companion_ProvideFactoryFactory create(
      Provider<BackendListViewModelModule.BackendListViewModelFactory> assistedFactoryProvider) {
    return new BackendListViewModelModule_Companion_ProvideFactoryFactory(assistedFactoryProvider);
  }

  public static ViewModelProvider.Factory provideFactory(
      BackendListViewModelModule.BackendListViewModelFactory assistedFactory) {
    // The module's companion method does the actual construction; this class only adapts it to
    // Dagger's Factory interface and adds the null check.
    ViewModelProvider.Factory factory = BackendListViewModelModule.Companion.provideFactory(assistedFactory);
    // ensures the provided factory is not null
    dagger.internal.Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }
}
