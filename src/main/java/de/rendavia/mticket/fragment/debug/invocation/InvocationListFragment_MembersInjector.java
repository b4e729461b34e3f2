/*
 * Dagger-generated injector that fills the public viewModelFactoryProvider field of
 * InvocationListFragment. injectMembers fetches a factory from the provider on every call and
 * assigns it through the static helper, which other generated code can also call with an instance
 * it already has.
 */
package de.rendavia.mticket.fragment.debug.invocation;

import de.rendavia.mticket.viewmodels.MobileShopViewModelFactory;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class InvocationListFragment_MembersInjector implements MembersInjector<InvocationListFragment> {

  private final Provider<MobileShopViewModelFactory> viewModelFactoryProvider;

  public InvocationListFragment_MembersInjector(
      Provider<MobileShopViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<InvocationListFragment> create(
      Provider<MobileShopViewModelFactory> viewModelFactoryProvider) {
    return new InvocationListFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(InvocationListFragment instance) {
    injectViewModelFactoryProvider(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactoryProvider(InvocationListFragment instance,
      MobileShopViewModelFactory viewModelFactoryProvider) {
    // Direct field assignment, which is why the field in InvocationListFragment cannot be private.
    instance.viewModelFactoryProvider = viewModelFactoryProvider;
  }
}
