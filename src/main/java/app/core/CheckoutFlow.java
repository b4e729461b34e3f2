package app.core;

public final class CheckoutFlow {
  public final cj7<TravelReadinessService> travelReadinessProvider;
  public final cj7<UploadService> uploadProvider;
  public final cj7<LogUploadService> logUploadProvider;
  public final cj7<SchedulerBundle> schedulerProvider;
  public final cj7<CheckOutStateContext> checkOutProvider;
  public final cj7<EventLogger> eventLoggerProvider;

  /**
   * Raw cj7 arguments go into typed fields without a check, so a wrong element type shows up only
   * when a get result is used. No provider is called here.
   */
  public CheckoutFlow(
    TravelReadinessServiceFactory travelReadinessProvider,
    cj7 uploadProvider,
    cj7 logUploadProvider,
    cj7 schedulerProvider,
    CheckOutStateContextFactory checkOutProvider,
    cj7 eventLoggerProvider
  ) {
    this.travelReadinessProvider = (cj7<TravelReadinessService>) (cj7) travelReadinessProvider;
    this.uploadProvider = uploadProvider;
    this.logUploadProvider = logUploadProvider;
    this.schedulerProvider = schedulerProvider;
    this.checkOutProvider = checkOutProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }
}
