package app.core;

import android.content.SharedPreferences;

import de.rendavia.xixo.sdk.internal.xixo.sensor.ble.BleScanException;

/**
 * Each get() call builds a new BleScanController and resolves every provider again. Nothing is
 * cached between calls.
 */
public final class BleScanControllerFactory implements e43 {
  public final cj7<AppConfig> appConfigProvider;

  public final cj7<StateHolder> stateHolderProvider;

  public final cj7<DeviceClock> deviceClockProvider;

  public final cj7<EventLogger> eventLoggerProvider;

  public final cj7<ValueSink<IBeaconEvent>> firstStationsProvider;

  public final cj7<ValueSink<BeaconEvent>> secondStationsProvider;

  public final cj7<ValueSink<IBeaconEvent>> thirdStationsProvider;

  public final cj7<ValueSink<BleScanException>> scanErrorProvider;

  public final cj7<SchedulerBundle> schedulerBundleProvider;

  public final cj7<SdkConfiguration> sdkConfigurationProvider;

  public final cj7<SharedPreferences> aboutPageDetailsProvider;

  /**
   * Parameters are in the controller's constructor order (state holder first, app config last),
   * not in field order. Providers are passed by position, so swapping two raw cj7 arguments still
   * compiles.
   */
  public BleScanControllerFactory(cj7 stateHolderProvider, cj7 deviceClockProvider, cj7 eventLoggerProvider, cj7 firstStationsProvider, cj7 secondStationsProvider, cj7 thirdStationsProvider, cj7 scanErrorProvider, cj7 schedulerBundleProvider, SdkConfigurationProvider sdkConfigurationProvider, cj7 aboutPageDetailsProvider, cj7 appConfigProvider) {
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
    // The argument order must match the BleScanController constructor exactly. Several providers
    // share a raw type, so a mismatch would only show up at run time.
    return new BleScanController(stateHolderProvider.get(), deviceClockProvider.get(), eventLoggerProvider.get(), firstStationsProvider.get(), secondStationsProvider.get(), thirdStationsProvider.get(), scanErrorProvider.get(), schedulerBundleProvider.get(), sdkConfigurationProvider.get(), aboutPageDetailsProvider.get(), appConfigProvider.get());
  }
}
