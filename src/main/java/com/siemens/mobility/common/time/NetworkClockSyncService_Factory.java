/*
 * Dagger factory for NetworkClockSyncService. get reads the clock, schedulers and logger from
 * their providers at call time and builds a new service, so every call yields a separate instance
 * with its own interval subscription. create only stores the providers, and newInstance calls the
 * constructor directly.
 */
package com.siemens.mobility.common.time;

import com.siemens.mobility.common.logging.Logger;
import com.siemens.mobility.common.rx.RxSchedulers;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class NetworkClockSyncService_Factory implements Factory<NetworkClockSyncService> {
  private final Provider<NetworkClock> networkClockProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<Logger> loggerProvider;

  public NetworkClockSyncService_Factory(Provider<NetworkClock> networkClockProvider,
      Provider<RxSchedulers> rxSchedulersProvider, Provider<Logger> loggerProvider) {
    this.networkClockProvider = networkClockProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public NetworkClockSyncService get() {
    // The arguments must stay in constructor order: clock, schedulers, logger.
    return newInstance(networkClockProvider.get(), rxSchedulersProvider.get(), loggerProvider.get());
  }

  public static NetworkClockSyncService_Factory create(Provider<NetworkClock> networkClockProvider,
      Provider<RxSchedulers> rxSchedulersProvider, Provider<Logger> loggerProvider) {
    return new NetworkClockSyncService_Factory(networkClockProvider, rxSchedulersProvider, loggerProvider);
  }

  /**
   * Null checks live in the constructor, so a provider that yields null makes get or newInstance
   * throw NullPointerException.
   */
  public static NetworkClockSyncService newInstance(NetworkClock networkClock,
      RxSchedulers rxSchedulers, Logger logger) {
    return new NetworkClockSyncService(networkClock, rxSchedulers, logger);
  }
}
