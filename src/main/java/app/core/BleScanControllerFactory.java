/*
 * Dagger factory that keeps eleven providers and, on each get(), resolves all of them and passes
 * the results to a new BleScanController. The constructor takes the providers raw and stores them
 * in typed fields, so their element types are checked only when the controller receives the
 * values.
 */
package app.core;

import android.content.SharedPreferences;

import de.rendavia.xixo.sdk.internal.xixo.sensor.ble.BleScanException;
import javax.inject.Provider;
import com.siemens.mobility.common.time.DeviceClock;

public final class BleScanControllerFactory implements dagger.internal.Factory {
  public final Provider<AppConfig> appConfigProvider;

  public final Provider<StateHolder3> stateHolderProvider;

  public final Provider<DeviceClock> deviceClockProvider;

  public final Provider<EventLogger> eventLoggerProvider;

  public final Provider<ValueSink<IBeaconEvent>> firstStationsProvider;

  public final Provider<ValueSink<BeaconEvent>> secondStationsProvider;

  public final Provider<ValueSink<IBeaconEvent>> thirdStationsProvider;

  /**
   * Sink for BLE scan failures, handed to the controller alongside the three station-event sinks.
   */
  public final Provider<ValueSink<BleScanException>> scanErrorProvider;

  public final Provider<SchedulerBundle> schedulerBundleProvider;

  public final Provider<SdkConfiguration> sdkConfigurationProvider;

  /**
   * Provider of a SharedPreferences instance; get() passes its value to the controller as the
   * tenth argument.
   */
  public final Provider<SharedPreferences> aboutPageDetailsProvider;

  /**
   * Parameters are in the controller's constructor order (state holder first, app config last),
   * not in field order. Providers are passed by position, so swapping two raw Provider arguments still
   * compiles.
   */
  public BleScanControllerFactory(Provider stateHolderProvider, Provider deviceClockProvider, Provider eventLoggerProvider, Provider firstStationsProvider, Provider secondStationsProvider, Provider thirdStationsProvider, Provider scanErrorProvider, Provider schedulerBundleProvider, Provider sdkConfigurationProvider, Provider aboutPageDetailsProvider, Provider appConfigProvider) {
    this.stateHolderProvider = stateHolderProvider;
    this.deviceClockProvider = deviceClockProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.firstStationsProvider = firstStationsProvider;
    this.secondStationsProvider = secondStationsProvider;
    this.thirdStationsProvider = thirdStationsProvider;
    this.scanErrorProvider = scanErrorProvider;
    this.schedulerBundleProvider = schedulerBundleProvider;
    this.sdkConfigurationProvider = sdkConfigurationProvider;
    this.aboutPageDetailsProvider = aboutPageDetailsProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public final Object get() {
    // Each call builds a separate controller and calls get() once on every provider, in
    // constructor-parameter order. Whether two controllers share a dependency depends on how each
    // provider is scoped. If any provider throws, the controller's constructor never runs.
    return new BleScanController(stateHolderProvider.get(), deviceClockProvider.get(), eventLoggerProvider.get(), firstStationsProvider.get(), secondStationsProvider.get(), thirdStationsProvider.get(), scanErrorProvider.get(), schedulerBundleProvider.get(), sdkConfigurationProvider.get(), aboutPageDetailsProvider.get(), appConfigProvider.get());
  }
}
