/*
 * Dagger factory that builds an NtpTimeReferencePersister from a Provider of SharedPreferences.
 * Each get() asks the provider for a SharedPreferences instance and returns a persister through
 * newInstance, while create only wraps a provider without resolving it.
 */
package com.siemens.mobility.common.time.ntp;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NtpTimeReferencePersister_Factory implements Factory<NtpTimeReferencePersister> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public NtpTimeReferencePersister_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public NtpTimeReferencePersister get() {
    // Nothing is cached, so two calls to get() yield two separate persister objects.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static NtpTimeReferencePersister_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new NtpTimeReferencePersister_Factory(sharedPreferencesProvider);
  }

  public static NtpTimeReferencePersister newInstance(SharedPreferences sharedPreferences) {
    return new NtpTimeReferencePersister(sharedPreferences);
  }
}
