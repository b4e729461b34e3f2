/*
 * Declares the app's typed preference settings as constants, each built from a storage key, an
 * adapter matching its value type, a default, and either a dotted client.config key or null.
 * Boolean settings use BooleanPreferenceAdapter, Integer ones SharedPrefsIntAccessor and Long ones
 * LongPreferenceAdapter, so a new setting must pair its generic type with the matching adapter.
 * The class keeps no state of its own beyond the shared instance.
 */
package app.core;

import java.util.concurrent.TimeUnit;

public final class AppConfig3 {
  public static final AppConfig3 instance = new AppConfig3();
  /**
   * The first argument repeats the field name, as it does for every setting here; it is a separate
   * string literal, so renaming a field does not rename its stored key.
   */
  public static final PreferenceSetting<Boolean> updateStopAreasPeriodically = new PreferenceSetting<>(
      "updateStopAreasPeriodically",
      BooleanPreferenceAdapter.INSTANCE,
      Boolean.TRUE,
      null);
  public static final PreferenceSetting<Integer> stopAreaSearchRadius = new PreferenceSetting<>(
      "stopAreaSearchRadius",
      SharedPrefsIntAccessor.INSTANCE,
      250,
      "client.config.stop.search.range");
  /**
   * The default TimeUnit.MINUTES.toSeconds(1) evaluates to 60, which matches the seconds unit
   * named in its dotted key.
   */
  public static final PreferenceSetting<Long> manualUserCheckoutDuration = new PreferenceSetting<>(
      "manualUserCheckoutDuration",
      LongPreferenceAdapter.INSTANCE,
      TimeUnit.MINUTES.toSeconds(1),
      "client.config.manual.checkout.notification.in.seconds");
  public static final PreferenceSetting<Boolean> lockCheckoutForViewedTravelPermission = new PreferenceSetting<>(
      "lockCheckoutForViewedTravelPermission",
      BooleanPreferenceAdapter.INSTANCE,
      Boolean.FALSE,
      "client.config.manual.checkout.lockForViewedTravelPermission");
  /**
   * Unlike the other durations, this one defaults to -1L, a negative value that no real duration
   * takes.
   */
  public static final PreferenceSetting<Long> manualUserCheckoutStationBeaconDuration = new PreferenceSetting<>(
      "manualUserCheckoutStationBeaconDuration",
      LongPreferenceAdapter.INSTANCE,
      -1L,
      "client.config.checkout.allowance.stationBeaconVisibilityThreshold");
  /**
   * TimeUnit.HOURS.toSeconds(10) gives 36000 as a long; the cast to int keeps the value exactly
   * because it is far below Integer.MAX_VALUE.
   */
  public static final PreferenceSetting<Integer> checkinTimeoutNotificationDuration = new PreferenceSetting<>(
      "checkinTimeoutNotificationDuration",
      SharedPrefsIntAccessor.INSTANCE,
      (int)TimeUnit.HOURS.toSeconds(10),
      null);
  public static final PreferenceSetting<Integer> dataTransferInterval = new PreferenceSetting<>(
      "dataTransferInterval",
      SharedPrefsIntAccessor.INSTANCE,
      30,
      null);
  public static final PreferenceSetting<Boolean> fetchBackendConfig = new PreferenceSetting<>(
      "fetchBackendConfig",
      BooleanPreferenceAdapter.INSTANCE,
      Boolean.TRUE,
      null);
  public static final PreferenceSetting<Boolean> travelPermissionAutomaticRenewal = new PreferenceSetting<>(
      "travelPermissionAutomaticRenewal",
      BooleanPreferenceAdapter.INSTANCE,
      Boolean.TRUE,
      "client.config.travelReadiness.automaticPermissionRenewal");
  public static final PreferenceSetting<Integer> travelPermissionMaxInactiveRenewals = new PreferenceSetting<>(
      "travelPermissionMaxInactiveRenewals",
      SharedPrefsIntAccessor.INSTANCE,
      5,
      "client.config.travelReadiness.maxInactiveRenewals");
  /**
   * Defaults to -1, the only Integer setting here with a negative default.
   */
  public static final PreferenceSetting<Integer> travelReadinessVerifyInterval = new PreferenceSetting<>(
      "travelReadinessVerifyInterval",
      SharedPrefsIntAccessor.INSTANCE,
      -1,
      "client.config.travelReadiness.verifyInterval");
  public static final PreferenceSetting<Integer> uploadBatchSize = new PreferenceSetting<>(
      "uploadBatchSize",
      SharedPrefsIntAccessor.INSTANCE,
      100,
      null);
  public static final PreferenceSetting<Boolean> emulatorMode = new PreferenceSetting<>(
      "emulatorMode",
      BooleanPreferenceAdapter.INSTANCE,
      Boolean.FALSE,
      null);
  public static final PreferenceSetting<Integer> intermediateStationScanInterval = new PreferenceSetting<>(
      "intermediateStationScanInterval",
      SharedPrefsIntAccessor.INSTANCE,
      10,
      null);
  public static final PreferenceSetting<Integer> intermediateStationScanRadius = new PreferenceSetting<>(
      "intermediateStationScanRadius",
      SharedPrefsIntAccessor.INSTANCE,
      30,
      null);
  public static final PreferenceSetting<Boolean> dataEconomy = new PreferenceSetting<>(
      "dataEconomy",
      BooleanPreferenceAdapter.INSTANCE,
      Boolean.FALSE,
      "client.config.data.economy");
  public static final PreferenceSetting<Boolean> checkinVerifyTravelReadiness = new PreferenceSetting<>(
      "checkinVerifyTravelReadiness",
      BooleanPreferenceAdapter.INSTANCE,
      Boolean.FALSE,
      "client.config.checkin.verifyTravelReadiness");
  public static final PreferenceSetting<Boolean> preferLegacyTicketView = new PreferenceSetting<>(
      "preferLegacyTicketView",
      BooleanPreferenceAdapter.INSTANCE,
      Boolean.FALSE,
      "client.config.ticket.preferLegacyTicketView");
  public static final PreferenceSetting<Integer> reviewPromptAfterNumberOfCheckins = new PreferenceSetting<>(
      "reviewPromptAfterNumberOfCheckins",
      SharedPrefsIntAccessor.INSTANCE,
      0,
      "client.config.store.reviewPrompt.checkInCount");
  public static final PreferenceSetting<Integer> criticalBatteryLevel = new PreferenceSetting<>(
      "criticalBatteryLevel",
      SharedPrefsIntAccessor.INSTANCE,
      5,
      "client.config.checkin.criticalBatteryLevel");
}
