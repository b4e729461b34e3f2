/*
 * Runs one shared low-power Bluetooth LE scan for beacons whose manufacturer data carries a fixed
 * 16-byte UUID, and fans the results out to registered SensorListeners. The scan starts when the
 * first listener is added, but only if permissions are granted and the adapter is on. It stops
 * when the last listener is removed. Each scan result is wrapped as a Beacon and published to an
 * ExpiringEntryCache. The cache calls back onChanged and onCleared, which forward to every
 * listener. A single instance is reached through getInstance.
 */
package app.core;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;

public class BleBeaconScanner implements ExpiringEntryCache.ChangeListener {
    /**
     * These are the 16 bytes decoded from the hex UUID in the static block. They form the tail of
     * the manufacturer-data scan filter.
     */
    public static final byte[] beaconUuidBytes;
    public static BleBeaconScanner instance;
    public BluetoothLeScanner leScanner;
    public BluetoothAdapter bluetoothAdapter;
    /**
     * Holds the latest beacon in current and reports changes to its listener. That listener is set
     * to this scanner when a scan starts and cleared when it stops.
     */
    public final ExpiringEntryCache scanTracker = new ExpiringEntryCache();

    /**
     * Copy-on-write, so the loops in onChanged and onCleared are not broken when listeners are
     * added or removed during iteration. Adding the same listener twice keeps one entry.
     */
    public final CopyOnWriteArraySet<SensorListener> listeners = new CopyOnWriteArraySet<>();
    public boolean scanning = false;

    public final ScanCallback scanCallback = new ScanCallback() {

        @Override
        public final void onBatchScanResults(List<ScanResult> results) {
            int level = Logger2.level;
            for (ScanResult result : results) {
                result.toString();
                int resultLevel = Logger2.level;
            }
        }

        @Override
        public final void onScanFailed(int errorCode) {
            int level = Logger2.level;
        }

        @Override
        public final void onScanResult(int callbackType, ScanResult result) {
            // A null result is ignored and nothing is published.
            if (result == null) {
                return;
            }
            // If building a Beacon from the result throws IllegalArgumentException, the result is
            // dropped and the cache keeps whatever it held before.
            try {
                Beacon code = new Beacon(result);
                BleBeaconScanner.this.scanTracker.publish(code);
            } catch (IllegalArgumentException problem) {
                problem.getMessage();
                int level = Logger2.level;
            }
        }
    };

    static {
        char[] hexChars = CharTables.HEX_CHARS;
        // decode the hex beacon UUID into its 16 bytes
        String uuid = "A77A1B6849A74DBF914C760D07FBB87B";
        byte[] bytes = new byte[16];
        // Each pass reads two hex characters. The first is shifted left four bits as the high
        // nibble and added to the second; for a pair such as "1F" that is 1<<4 + 15 = 31. The 32
        // characters therefore fill the 16 bytes.
        for (int i = 0; i < 32; i += 2) {
            int high = Character.digit(uuid.charAt(i), 16) << 4;
            bytes[i / 2] = (byte) (Character.digit(uuid.charAt(i + 1), 16) + high);
        }
        beaconUuidBytes = bytes;
        instance = null;
    }

    /**
     * Creates the scanner on the first call and returns that same object on every later call.
     */
    public static BleBeaconScanner getInstance() {
        if (instance == null) {
            instance = new BleBeaconScanner();
        }
        return instance;
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.getPackageManager().checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Lists the permissions not yet granted. On API levels up to R (30) these are BLUETOOTH and
     * BLUETOOTH_ADMIN; above R they are BLUETOOTH_SCAN. Fine location is checked on every level.
     * An empty list is what addListener and removeListener require before touching the scanner.
     */
    public static ArrayList<String> getMissingPermissions(Context context) {
        ArrayList<String> required = new ArrayList<>();
        int minimumSDK = Build.VERSION_CODES.R;
        if (Build.VERSION.SDK_INT <= minimumSDK) {
            if (!hasPermission(context, Manifest.permission.BLUETOOTH)) {
                required.add(Manifest.permission.BLUETOOTH);
            }
            if (!hasPermission(context, Manifest.permission.BLUETOOTH_ADMIN)) {
                required.add(Manifest.permission.BLUETOOTH_ADMIN);
            }
        } else {
            if (!hasPermission(context, Manifest.permission.BLUETOOTH_SCAN)) {
                required.add(Manifest.permission.BLUETOOTH_SCAN);
            }
        }
        if (!hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            required.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        return required;

    }

    public final void addListener(Context context, SensorListener listener) {
        if (listener == null) return;
        boolean value = listeners.add(listener);
        // A size of 1 after the add marks the first listener, so the adapter is fetched and the
        // scan started. If permissions are missing or the adapter is absent or off, no scan starts
        // and scanning stays false.
        if (listeners.size() == 1) {
            bluetoothAdapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
            boolean ready = true;
            if (!getMissingPermissions(context).isEmpty()) {
                ready = false;
            } else if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
                ready = false;
            }
            if (ready) {
                leScanner = bluetoothAdapter.getBluetoothLeScanner();
                scanTracker.listener = this;

                // The filter matches manufacturer id 0x004c with data made of the type byte, the
                // length byte and the 16 UUID bytes, 18 bytes in all.
                List<ScanFilter> filters = new ArrayList<>();
                ScanFilter.Builder iBeaconFilterBuilder = new ScanFilter.Builder();
                ByteBuffer manufacturerData = ByteBuffer.allocate(beaconUuidBytes.length + 2);
                manufacturerData.put(0, (byte) 0x02); //beacon type
                manufacturerData.put(1, (byte) 0x15); //length of following beacon data
                for (int i = 0; i < beaconUuidBytes.length; ++i) {
                    manufacturerData.put(i + 2, beaconUuidBytes[i]);
                }
                iBeaconFilterBuilder.setManufacturerData(0x004c, manufacturerData.array());
                filters.add(iBeaconFilterBuilder.build());
                ScanSettings.Builder scanSettingsBuilder = new ScanSettings.Builder();
                scanSettingsBuilder.setScanMode(ScanSettings.SCAN_MODE_LOW_POWER);
                leScanner.startScan(filters, scanSettingsBuilder.build(), scanCallback);
                scanning = true;
            }
        } else if (value && scanTracker.current != null) {
            listener.onResult(scanTracker.current);
        }
    }

    public final void removeListener(Context context, SensorListener listener) {
        listeners.remove(listener);
        // The scan is stopped only when no listeners remain, permissions are still granted, a scan
        // is running and the adapter is enabled. If any check fails, scanning stays true and the
        // cache keeps this scanner as its listener.
        if (listeners.isEmpty()) {
            if (getMissingPermissions(context).isEmpty()) {
                if (scanning) {
                    if (bluetoothAdapter.isEnabled()) {
                        scanning = false;
                        leScanner.stopScan(scanCallback);
                        scanTracker.listener = null;
                    }
                }
            }
        }
    }

    @Override
    public final void onChanged(Beacon code) {
        Objects.toString(code);
        int level = Logger2.level;
        for (SensorListener pipe : listeners) {
            pipe.onResult(code);
        }
    }

    @Override
    public final void onCleared() {
        int level = Logger2.level;
        for (SensorListener pipe : listeners) {
            pipe.stop();
        }
    }
}
