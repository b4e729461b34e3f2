package app.core;

public final class ProviderFactory21 implements Provider2 {
  public final cj7<TimeProvider> timeProviderProvider;
  public final cj7<EventLogger> eventLoggerProvider;
  public final cj7<AppConfig> appConfigProvider;

  public ProviderFactory21(
    cj7<TimeProvider> timeProviderProvider,
    cj7<EventLogger> eventLoggerProvider,
    cj7<AppConfig> appConfigProvider
  ) {
    this.timeProviderProvider = timeProviderProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.appConfigProvider = appConfigProvider;
  }

  /**
   * Every call fetches from all three providers and builds a new BeOutNotifier2; nothing is cached
   * here.
   */
  @Override
  public Object get() {
    TimeProvider timeProvider = this.timeProviderProvider.get();
    EventLogger eventLogger = this.eventLoggerProvider.get();
    AppConfig appConfig = this.appConfigProvider.get();
    return new BeOutNotifier2(timeProvider, eventLogger, appConfig);
  }

}
