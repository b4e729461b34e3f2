/*
 * Runs a Bluetooth LE scan through the platform LE scanner and turns the matching results into an
 * Observable of beacon events. Each subscription to scan first checks the adapter. It then builds
 * one service UUID filter plus one manufacturer-data filter per configured iBeacon UUID, and hands
 * a callback bound to the emitter to the scanner. That callback is kept in a field that stop later
 * cancels, so stop acts only on the most recently subscribed scan.
 */
package com.siemens.mobility.sensor.sensors.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.os.Build;
import android.os.ParcelUuid;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.siemens.mobility.common.logging.Logger;
import com.siemens.mobility.common.time.DeviceClock;
import com.siemens.mobility.common.time.NetworkClock;
import com.siemens.mobility.sensor.sensors.ble.manager.BleManagerConfiguration;
import com.siemens.mobility.sensor.sensors.ble.manager.rx.BleManagerRx;
import com.siemens.mobility.sensor.sensors.ble.model.BeaconEventSensorDto;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class LollipopBleScanner implements BleScanner, BleManagerRx {
    private static final String TAG = LollipopBleScanner.class.getSimpleName();
    // the first two bytes are ignored, only the 16 UUID bytes have to match
    private static final byte[] IBEACON_MANUFACTURER_DATA_MASK = new byte[]{
        (byte) 0b00000000, (byte) 0b00000000,
        (byte) 0b11111111, (byte) 0b11111111, (byte) 0b11111111, (byte) 0b11111111,
        (byte) 0b11111111, (byte) 0b11111111, (byte) 0b11111111, (byte) 0b11111111,
        (byte) 0b11111111, (byte) 0b11111111, (byte) 0b11111111, (byte) 0b11111111,
        (byte) 0b11111111, (byte) 0b11111111, (byte) 0b11111111, (byte) 0b11111111
    };

    private final DeviceClock deviceClock;
    private final NetworkClock networkClock;
    private final Logger logger;

    /**
     * Written on every scan subscription and read by stop; a second subscription replaces the
     * first one's callback here.
     */
    private ObservableLollipopBleCallback callback;

    public LollipopBleScanner(@NonNull NetworkClock networkClock, @NonNull DeviceClock deviceClock, @NonNull Logger logger) {
        this.deviceClock = Objects.requireNonNull(deviceClock);
        this.networkClock = Objects.requireNonNull(networkClock);
        this.logger = Objects.requireNonNull(logger);
    }

    @NonNull
    public static ParcelUuid ConvertToParcelUuid(@NonNull String uuid) {
        // A four-character string is treated as a 16-bit short UUID and placed into the Bluetooth
        // base UUID, so 180F becomes 0000180F-0000-1000-8000-00805f9b34fb. Any other length is
        // passed through unchanged, and a malformed string makes fromString throw.
        final String asLong = uuid.length() == 4 ? String.format("0000%s-0000-1000-8000-00805f9b34fb", uuid) : uuid;
        return ParcelUuid.fromString(asLong);
    }

    private ScanFilter createIBeaconFilter(UUID uuidFilter) {
        // The 18 bytes line up with the mask. Bytes 0 and 1 stay zero and are masked out, the
        // big-endian high 64 bits fill bytes 2 to 9, and the low 64 bits fill bytes 10 to 17. For
        // a UUID whose high half is 0x0102030405060708, bytes 2 to 9 read 01 through 08.
        final byte[] bytes = ByteBuffer.allocate(18)
            .order(ByteOrder.BIG_ENDIAN)
            .putLong(2, uuidFilter.getMostSignificantBits())
            .putLong(10, uuidFilter.getLeastSignificantBits())
            .array();

        return new ScanFilter.Builder().setManufacturerData(0x004C, bytes, IBEACON_MANUFACTURER_DATA_MASK).build();
    }

    @Override
    @NonNull
    public Observable<BeaconEventSensorDto> scan(@NonNull final BleManagerConfiguration configuration) {
        // The body runs once per subscriber, so each subscription starts its own scan.
        return Observable.<BeaconEventSensorDto>create(emitter -> {
            final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter == null) {
                // A disposed emitter is not sent onError, which RxJava would otherwise pass to its
                // global error handler.
                if (emitter.isDisposed()) return;

                // no Bluetooth adapter on this device
                emitter.onError(new BleScanException(2));
                return;
            }
            final BluetoothLeScanner leScanner = bluetoothAdapter.getBluetoothLeScanner();
            if (!bluetoothAdapter.isEnabled() || leScanner == null) {
                if (emitter.isDisposed()) return;

                // Bluetooth is disabled or no LE scanner is available
                emitter.onError(new BleScanException(1));
                return;
            }

            final ScanSettings scanSettings = configuration.getScanSettings();

            final List<ScanFilter> scanFilters = new ArrayList<>();
            // The platform reports a result that matches any one filter, so the iBeacon filters
            // added below widen the match rather than narrow it.
            scanFilters.add(new ScanFilter.Builder().setServiceUuid(ConvertToParcelUuid(configuration.getBeaconSettings().getServiceUuid())).build());

            for (final UUID uuid : configuration.getBeaconSettings().getIBeaconUuids()) {
                scanFilters.add(createIBeaconFilter(uuid));
            }

            callback = new ObservableLollipopBleCallback(networkClock, deviceClock, logger, emitter);

            // Disposing the subscription then runs the callback's cancel, the same call stop
            // makes.
            emitter.setCancellable(callback);
            leScanner.startScan(scanFilters, scanSettings, callback);
        });
    }

    @Override
    @NonNull
    public Completable stop() {
        return Completable.create(emitter -> {
            try {
                // If no scan has been subscribed yet, the field is null and the resulting
                // exception reaches the subscriber through onError instead of being thrown.
                callback.cancel();
                emitter.onComplete();
            } catch (Throwable throwable) {
                emitter.onError(throwable);
            }
        }).doOnComplete(() -> logger.debug(TAG, "successfully stopped lollipop ble scanning"));
    }
}
