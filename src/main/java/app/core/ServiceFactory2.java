package app.core;

/**
 * The field names do not match what they supply: viewModelProvider yields the PowerStateMonitor,
 * dataProvider the TimeProvider, settingsProvider the AppConfig, and clockProvider the
 * CheckOutStateContext.
 */
public final class ServiceFactory2 implements e43 {
   public final cj7<PowerStateMonitor> viewModelProvider;
   public final cj7<TimeProvider> dataProvider;
   public final cj7<AppConfig> settingsProvider;
   public final cj7<CheckOutStateContext> clockProvider;

   public ServiceFactory2(cj7 viewModelProvider, Supplier2 dataProvider, cj7 settingsProvider, Holder2 clockProvider) {
      this.viewModelProvider = viewModelProvider;
      this.dataProvider = dataProvider;
      this.settingsProvider = settingsProvider;
      this.clockProvider = clockProvider;
   }

   /**
    * Each call resolves all four providers and builds a new service.
    */
   @Override
   public final Object get() {
      PowerStateMonitor monitor = this.viewModelProvider.get();
      TimeProvider timeProvider = this.dataProvider.get();
      AppConfig config = this.settingsProvider.get();
      CheckOutStateContext checkOutContext = this.clockProvider.get();
      return new PowerManagerMonitoringService(monitor, timeProvider, config, checkOutContext);
   }
}
