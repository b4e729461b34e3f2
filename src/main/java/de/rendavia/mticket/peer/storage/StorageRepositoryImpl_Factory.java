/*
 * Dagger factory that builds a StorageRepositoryImpl from a Context taken from an injected
 * provider. get() asks the provider on each call and returns a new instance every time.
 */
package de.rendavia.mticket.peer.storage;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StorageRepositoryImpl_Factory implements Factory<StorageRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public StorageRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StorageRepositoryImpl get() {
    return newInstance(contextProvider.get());
  }

  public static StorageRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new StorageRepositoryImpl_Factory(contextProvider);
  }

  public static StorageRepositoryImpl newInstance(Context context) {
    return new StorageRepositoryImpl(context);
  }
}
