/*
 * Provider that builds a new BeOutNotifier2 on every get call from the time provider, event logger
 * and app config providers, asked in that order; nothing is cached.
 */
package app.core;

import javax.inject.Provider;

public final class ProviderFactory21 implements Provider {
  public final Provider<TimeProvider> timeProviderProvider;
  public final Provider<EventLogger> eventLoggerProvider;
  public final Provider<AppConfig> appConfigProvider;

  public ProviderFactory21(
    Provider timeProviderProvider,
    Provider eventLoggerProvider,
    Provider appConfigProvider
  ) {
    this.timeProviderProvider = timeProviderProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.appConfigProvider = appConfigProvider;
  }

  /**
   * The raw Provider arguments are stored unchecked, so a wrong element type surfaces here as a
   * ClassCastException.
   */
  @Override
  public Object get() {
    TimeProvider timeProvider = this.timeProviderProvider.get();
    EventLogger eventLogger = this.eventLoggerProvider.get();
    AppConfig appConfig = this.appConfigProvider.get();
    return new BeOutNotifier2(timeProvider, eventLogger, appConfig);
  }

}
