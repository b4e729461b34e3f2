/*
 * Scans for Bluetooth LE advertisements whose manufacturer data under id 76 carries a fixed
 * service UUID, and turns each match into a BeaconResult for the registered callback. start checks
 * location permission and whether Bluetooth and location are available; it reports any gap through
 * the callback and returns false, and otherwise starts a filtered scan. The system delivers hits
 * to scanCallback, which routes single and batched results through handleScanResult to parse the
 * frame. stop ends the scan using the same callback object.
 */
package app.core;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;

import de.rendavia.mobileapi.exception.MissingPermissionException;
import de.rendavia.mobileapi.exception.RequiredFeatureException;
import de.rendavia.mobileapi.ticketinspection.BleScanFailedException;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import androidx.annotation.NonNull;
import androidx.core.content.PermissionChecker;

@SuppressLint("MissingPermission")
public class BleTicketScanner implements BleScanner {

    public static final int DEFAULT_FLAGS = 0;

    public final Context context;
    public BluetoothLeScanner leScanner;
    public BluetoothAdapter bluetoothAdapter;
    /**
     * Must be set through setCallback before start, because start and the scan callbacks call it
     * without a null check.
     */
    public Callback callback;

    public BleTicketScanner(@NonNull Context context) {
        this.context = context;
    }

    /**
     * The same instance is handed to startScan and stopScan, which is how the system matches the
     * stop to the running scan.
     */
    public final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public final void onBatchScanResults(List<ScanResult> results) {
            for (ScanResult result : results) {
                handleScanResult(BleTicketScanner.this, result);
            }

        }

        @Override
        public final void onScanFailed(int errorCode) {
            // Every error code leads to the same exception; the code itself is not passed on.
            BleTicketScanner.this.callback.onError(new BleScanFailedException());
        }

        @Override
        public final void onScanResult(int callbackType, ScanResult result) {
            handleScanResult(BleTicketScanner.this, result);
        }
    };

    // Frame under manufacturer id 76: 2 bytes prefix, 16 bytes service UUID, then major, minor and tx power.
    public static void handleScanResult(BleTicketScanner scanner, ScanResult result) {
        ScanRecord scanRecord = result.getScanRecord();
        if (scanRecord != null) {
            byte[] manufacturerData = scanRecord.getManufacturerSpecificData(76);
            // 23 bytes is the full frame: 2 prefix + 16 UUID + 2 major + 2 minor + 1 tx power.
            if (manufacturerData != null && manufacturerData.length >= 23) {
                ByteBuffer buffer = ByteBuffer.wrap(manufacturerData);
                if (buffer.remaining() >= 18) {
                    // Skips the 2-byte prefix; the UUID halves are then read big-endian,
                    // ByteBuffer's default order.
                    buffer.getShort();
                    long mostSignificantBits = buffer.getLong();
                    UUID uuid = ServiceUuids.SERVICE_UUID;
                    // The second getLong runs only if the high half matched, so a mismatch stops
                    // reading after 8 UUID bytes.
                    if (mostSignificantBits == uuid.getMostSignificantBits() && buffer.getLong() == uuid.getLeastSignificantBits()) {
                        BeaconPayload payload;
                        if (buffer.remaining() < 5) {
                            payload = null;
                        } else {
                            short major = buffer.getShort();
                            short minor = buffer.getShort();
                            byte power = buffer.get();
                            payload = new BeaconPayload(major, minor, power);
                        }
                        if (payload != null) {
                            BleScanner.Callback callback = scanner.callback;
                            String address = result.getDevice().getAddress();
                            short minor = payload.minor;
                            short major = payload.major;
                            SignalQuality dataQuality = new SignalQuality(true, major, minor);
                            int rssi = result.getRssi();
                            byte txPower = payload.txPower;
                            // Converts the scan timestamp from nanoseconds to milliseconds by
                            // integer division, so 2 500 700 000 ns becomes 2500 ms.
                            long timestampMillis = result.getTimestampNanos() / 1000000L;
                            callback.onScanned(new BeaconResult(address, dataQuality, rssi, txPower, timestampMillis));
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true only after startScan has been called; each refusal is first reported through
     * the callback, then false is returned.
     */
    @Override
    public final boolean start() {
        Context context = this.context;
        if (PermissionChecker.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PermissionChecker.PERMISSION_GRANTED) {
            this.callback.onError(new MissingPermissionException());
            return false;
        } else {
            if (this.bluetoothAdapter == null) {
                // The adapter is looked up once and cached; a null manager leaves it null, which
                // the next check reports as missing Bluetooth.
                BluetoothManager manager = (BluetoothManager) context.getSystemService("bluetooth");
                this.bluetoothAdapter = manager == null ? null : manager.getAdapter();
            }

            // Both features are checked before anything is reported, so with Bluetooth and
            // location both off the exception lists BLUETOOTH, then LOCATION.
            ArrayList<RequiredFeatureException.Feature> missingFeatures = new ArrayList<>();
            BluetoothAdapter adapter = this.bluetoothAdapter;
            if (adapter == null || !adapter.isEnabled()) {
                missingFeatures.add(RequiredFeatureException.Feature.BLUETOOTH);
            }

            if (!LocationUtils.isLocationEnabled(context)) {
                missingFeatures.add(RequiredFeatureException.Feature.LOCATION);
            }

            if (!missingFeatures.isEmpty()) {
                this.callback.onError(new RequiredFeatureException(missingFeatures));
                return false;
            } else {
                BluetoothLeScanner scanner = this.leScanner = this.bluetoothAdapter.getBluetoothLeScanner();
                // Filter data is a zero prefix followed by the service UUID; the mask zeros the 2
                // prefix bytes so any prefix matches, and sets all 16 UUID bytes so they must
                // match exactly.
                ByteBuffer filterData = ByteBuffer.allocate(18);
                filterData.putShort((short) 0);
                UUID uuid = ServiceUuids.SERVICE_UUID;
                filterData.putLong(uuid.getMostSignificantBits());
                filterData.putLong(uuid.getLeastSignificantBits());
                ByteBuffer filterMask = ByteBuffer.allocate(18);
                filterMask.putShort((short) 0);
                filterMask.putLong(-1L);
                filterMask.putLong(-1L);
                scanner.startScan(Collections.singletonList(new ScanFilter.Builder()
                                .setManufacturerData(76, filterData.array(), filterMask.array()).build()),
                        new ScanSettings.Builder().setScanMode(1).build(), this.scanCallback);

                return true;
            }
        }
    }

    @Override
    public final void stop() {
        // Does nothing if start never got as far as creating a scanner, and skips stopScan while
        // the adapter is off.
        if (this.leScanner != null) {
            BluetoothAdapter adapter = this.bluetoothAdapter;
            if (adapter != null && adapter.isEnabled()) {
                this.leScanner.stopScan(this.scanCallback);
            }
        }
    }

    @Override
    public final void setCallback(Callback callback) {
        this.callback = callback;
    }
}
