/*
 * Dagger factory that, on every get call, builds a new PreferenceStorage around the
 * SharedPreferences it takes from the provider.
 */
package app.core;

import dagger.internal.Factory;

import android.content.SharedPreferences;

public final class PreferencesFactory implements Factory {
  public final InstanceProvider<SharedPreferences> preferencesProvider;

  public PreferencesFactory(InstanceProvider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public final Object get() {
    SharedPreferences preferences = preferencesProvider.get();
    return new PreferenceStorage(preferences);
  }
}
