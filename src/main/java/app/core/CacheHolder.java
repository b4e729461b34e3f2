/*
 * Dagger factory that turns the beacon scan settings into a BleScannerConfiguration: get reads the
 * provider on each call and passes the settings to newInstance, which builds the filter list and
 * the scan settings.
 */
package app.core;

import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.os.ParcelUuid;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import javax.inject.Provider;

/**
 * The BLE scanner configuration for the beacon scan settings: low-power scan settings, a filter on
 * the service UUID and one iBeacon filter per known UUID.
 */
public final class CacheHolder implements dagger.internal.Factory<BleScannerConfiguration> {
    private final Provider<BeaconScanConfig.Settings> settingsProvider;

    public CacheHolder(Provider<BeaconScanConfig.Settings> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    @Override
    public BleScannerConfiguration get() {
        return newInstance(settingsProvider.get());
    }

    public static CacheHolder create(Provider<BeaconScanConfig.Settings> settingsProvider) {
        return new CacheHolder(settingsProvider);
    }

    public static BleScannerConfiguration newInstance(BeaconScanConfig.Settings settings) {
        // Android reports a result that matches any one filter in the list, so each added filter
        // widens the match rather than narrowing it.
        List<ScanFilter> filters = new ArrayList<>();
        filters.add(new ScanFilter.Builder().setServiceUuid(new ParcelUuid(settings.serviceUuid)).build());
        // One extra filter per known UUID, in list order; e.g. two known UUIDs give three filters
        // in all, and none give only the service UUID filter.
        for (UUID uuid : settings.knownServiceUuids) {
            filters.add(ScanFilterFactory.INSTANCE.create(uuid));
        }
        ScanSettings scanSettings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_POWER).build();
        return new BleScannerConfiguration(scanSettings, filters);
    }
}
