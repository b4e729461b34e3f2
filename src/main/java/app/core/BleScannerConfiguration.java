/*
 * Holds a Bluetooth LE scan setup as an immutable pair of scan settings and a list of scan
 * filters. It gives the pair value-based equality, a matching hash and a readable string. Equality
 * compares the settings first, then the filters.
 */
package app.core;

import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BleScannerConfiguration {

    public final List<ScanFilter> filters;
    public final ScanSettings settings;

    /**
     * Rejects a null filter list at once. The settings argument is stored without any check.
     */
    public BleScannerConfiguration(ScanSettings scanSettings, List<ScanFilter> scanFilters) {
        Intrinsics.checkNotNullParameter(scanFilters, "scanFilters");
        this.settings = scanSettings;
        this.filters = scanFilters;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BleScannerConfiguration)) {
            return false;
        }
        BleScannerConfiguration other = (BleScannerConfiguration) obj;
        if (!Intrinsics.areEqual(this.settings, other.settings)) {
            return false;
        }
        return Intrinsics.areEqual(this.filters, other.filters);
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as filters + 31 × settings. Any two configurations that equals
        // accepts therefore hash the same.
        return this.filters.hashCode() + (this.settings.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "BleScannerConfiguration(scanSettings=" + this.settings + ", scanFilters=" + this.filters + ")";
    }
}
