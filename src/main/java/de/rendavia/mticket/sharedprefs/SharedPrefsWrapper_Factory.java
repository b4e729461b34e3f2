/*
 * Builds SharedPrefsWrapper instances for Dagger from three providers: the SharedPreferences, a
 * Context and the CoDispatchers.
 */
package de.rendavia.mticket.sharedprefs;

import android.content.Context;
import android.content.SharedPreferences;

import de.rendavia.mticket.utils.CoDispatchers;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SharedPrefsWrapper_Factory implements Factory<SharedPrefsWrapper> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CoDispatchers> coDispatchersProvider;

  public SharedPrefsWrapper_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Context> contextProvider, Provider<CoDispatchers> coDispatchersProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.contextProvider = contextProvider;
    this.coDispatchersProvider = coDispatchersProvider;
  }

  @Override
  public SharedPrefsWrapper get() {
    // Each call draws a fresh value from every provider and constructs a new wrapper, so whether
    // instances are shared depends on the scoping of the providers passed to create.
    return newInstance(sharedPreferencesProvider.get(), contextProvider.get(), coDispatchersProvider.get());
  }

  public static SharedPrefsWrapper_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Context> contextProvider,
      Provider<CoDispatchers> coDispatchersProvider) {
    return new SharedPrefsWrapper_Factory(sharedPreferencesProvider, contextProvider, coDispatchersProvider);
  }

  /**
   * Constructs a wrapper directly from ready values, without going through any provider.
   */
  public static SharedPrefsWrapper newInstance(SharedPreferences sharedPreferences, Context context,
      CoDispatchers coDispatchers) {
    return new SharedPrefsWrapper(sharedPreferences, context, coDispatchers);
  }
}
