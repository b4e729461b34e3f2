/*
 * Checks the BLE beacon path in two parts. The scanner, fed Robolectric scan results, must pass on
 * only the advert whose uuid matches the inspection uuid and must stop scanning when its last
 * listener is removed. The tracker, fed two scanned beacons, must settle on the nearer one.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Ticket inspection by BLE beacon: only iBeacons of the inspection UUID reach the listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BleBeaconScannerTest {

    @Test
    public void scansForTheInspectionBeaconAndStopsWithTheLastListener() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // Marks the scan and fine-location permissions as requested and granted in the package
        // info Robolectric reports for the app.
        info.requestedPermissions = new String[] {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION};
        info.requestedPermissionsFlags = new int[] {PackageInfo.REQUESTED_PERMISSION_GRANTED, PackageInfo.REQUESTED_PERMISSION_GRANTED};
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothLeScanner le = adapter.getBluetoothLeScanner();
        byte[] otherUuid = BleBeaconScanner.beaconUuidBytes.clone();
        // Flipping the lowest bit of the last uuid byte gives a uuid one bit away from the
        // inspection one, which must be filtered out.
        otherUuid[15] ^= 1;
        shadowOf(le).addScanResult(advert(adapter, "00:11:22:33:44:02", otherUuid, 1, 1));
        shadowOf(le).addScanResult(advert(adapter, "00:11:22:33:44:01", BleBeaconScanner.beaconUuidBytes, 7, 42));

        List<Beacon> seen = new ArrayList<>();
        SensorListener listener = new SensorListener() {
            @Override public void stop() { }
            @Override public void onResult(Beacon code) { seen.add(code); }
        };
        BleBeaconScanner scanner = new BleBeaconScanner();
        scanner.addListener(app, listener);

        // No looper is idled: the queued results reach the listener within the addListener call.
        assertEquals(1, seen.size());
        assertEquals("00:11:22:33:44:01", seen.get(0).address);
        // putShort writes big-endian, so major 7 arrives as {0, 7} and minor 42 as {0, 42}.
        assertArrayEquals(new byte[] {0, 7}, seen.get(0).major);
        assertArrayEquals(new byte[] {0, 42}, seen.get(0).minor);
        scanner.removeListener(app, listener);
        // Removing the only listener must leave no active scan.
        assertTrue(shadowOf(le).getActiveScans().isEmpty());
    }

    @Test
    public void theInspectionShowsTheNearerOfTwoBeacons() {
        Application app = RuntimeEnvironment.getApplication();
        BeaconTracker tracker = new BeaconTracker(new BeaconScanner(app), new RequiredFeaturesMonitor(app), new Handler(Looper.getMainLooper()), null);
        SignalQuality near = new SignalQuality(true, (short) 7, (short) 42);
        // both calibrated at -59 dBm: the nearer beacon heard at -62 dBm, then a farther one at -85 dBm
        tracker.onScanned(new BeaconResult("near", near, -62, (byte) -59, 0L));
        tracker.onScanned(new BeaconResult("far", new SignalQuality(true, (short) 7, (short) 43), -85, (byte) -59, 0L));
        // Idles the main looper so state posted through the handler reaches observeStates before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(near, tracker.observeStates().getValue().getData());
    }

    /** An iBeacon advert: flags, then Apple's manufacturer data (type 2, length 21, uuid, major, minor, tx power). */
    private static ScanResult advert(BluetoothAdapter adapter, String address, byte[] uuid, int major, int minor) {
        // The 30 bytes hold the nine leading bytes, a 16-byte uuid, two shorts and the tx byte: 9
        // + 16 + 2 + 2 + 1; a longer uuid would overflow the buffer.
        ByteBuffer bytes = ByteBuffer.allocate(3 + 27);
        bytes.put(new byte[] {2, 0x01, 0x06, 26, (byte) 0xFF, 0x4C, 0x00, 0x02, 0x15});
        // The last byte is the calibrated tx power of -59 dBm, while the ScanResult reports an
        // rssi of -65.
        bytes.put(uuid).putShort((short) major).putShort((short) minor).put((byte) -59);
        return new ScanResult(adapter.getRemoteDevice(address), ScanRecord.parseFromBytes(bytes.array()), -65, 0L);
    }
}
