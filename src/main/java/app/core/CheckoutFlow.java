package app.core;

import javax.inject.Provider;

public final class CheckoutFlow {
  public final Provider<TravelReadinessService> travelReadinessProvider;
  public final Provider<UploadService> uploadProvider;
  public final Provider<LogUploadService> logUploadProvider;
  public final Provider<SchedulerBundle> schedulerProvider;
  public final Provider<CheckOutStateContext> checkOutProvider;
  public final Provider<EventLogger> eventLoggerProvider;

  /**
   * Raw Provider arguments go into typed fields without a check, so a wrong element type shows up only
   * when a get result is used. No provider is called here.
   */
  public CheckoutFlow(
    TravelReadinessServiceImplFactory travelReadinessProvider,
    Provider uploadProvider,
    Provider logUploadProvider,
    Provider schedulerProvider,
    CheckOutStateContextFactory checkOutProvider,
    Provider eventLoggerProvider
  ) {
    this.travelReadinessProvider = (Provider<TravelReadinessService>) (Provider) travelReadinessProvider;
    this.uploadProvider = uploadProvider;
    this.logUploadProvider = logUploadProvider;
    this.schedulerProvider = schedulerProvider;
    this.checkOutProvider = checkOutProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }
}
