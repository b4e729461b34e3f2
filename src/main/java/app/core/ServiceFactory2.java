/*
 * Dagger factory that, on every get(), pulls one value from each of its four providers in field
 * order and passes them in that order to a new PowerManagerMonitoringService.
 */
package app.core;

import javax.inject.Provider;

public final class ServiceFactory2 implements dagger.internal.Factory {
   public final Provider<PowerStateMonitor> viewModelProvider;
   public final Provider<TimeProvider> dataProvider;
   public final Provider<AppConfig> settingsProvider;
   public final Provider<CheckOutStateContext> clockProvider;

   /**
    * The raw Provider parameters are stored in typed fields without any check; a provider of the
    * wrong type only surfaces as a ClassCastException when get() runs.
    */
   public ServiceFactory2(Provider viewModelProvider, Provider dataProvider, Provider settingsProvider, Provider clockProvider) {
      this.viewModelProvider = viewModelProvider;
      this.dataProvider = dataProvider;
      this.settingsProvider = settingsProvider;
      this.clockProvider = clockProvider;
   }

   @Override
   public final Object get() {
      PowerStateMonitor monitor = this.viewModelProvider.get();
      TimeProvider timeProvider = this.dataProvider.get();
      AppConfig config = this.settingsProvider.get();
      CheckOutStateContext checkOutContext = this.clockProvider.get();
      return new PowerManagerMonitoringService(monitor, timeProvider, config, checkOutContext);
   }
}
