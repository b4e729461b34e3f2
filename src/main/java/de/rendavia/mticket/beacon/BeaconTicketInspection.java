package de.rendavia.mticket.beacon;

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
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import de.rendavia.mticket.common.LogCat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Scans for the ticket inspection iBeacon while listeners are registered. The nearest beacon seen
 * in the last five seconds is reported as inspection in progress; when none is left, the
 * inspection is reported finished.
 */
public class BeaconTicketInspection {
    private static final String TAG = "BeaconTicketInspection";
    private static final String BEACON_UUID = "A77A1B6849A74DBF914C760D07FBB87B";
    private static final long EXPIRY_MILLIS = 5000L;

    private static BeaconTicketInspection sInstance;

    private final CopyOnWriteArraySet<BeaconTicketInspectionListener> mListeners = new CopyOnWriteArraySet<>();
    private final Map<String, BeaconScanResult> mResults = new ConcurrentHashMap<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BluetoothLeScanner mScanner;
    private BeaconScanResult mCurrent;
    private boolean mScanning;

    private final ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            try {
                publish(new BeaconScanResult(result));
            } catch (IllegalArgumentException e) {
                LogCat.d(TAG, e.getMessage());
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            LogCat.w(TAG, "scan failed: " + errorCode);
        }
    };

    private final Runnable mExpiry = new Runnable() {
        @Override
        public void run() {
            long now = System.currentTimeMillis();
            for (BeaconScanResult result : mResults.values()) {
                if (now - result.getTimestamp() > EXPIRY_MILLIS) {
                    mResults.remove(result.getAddress());
                }
            }
            if (mResults.isEmpty()) {
                mCurrent = null;
                for (BeaconTicketInspectionListener listener : mListeners) {
                    listener.onTicketInspectionFinished();
                }
            } else {
                mHandler.postDelayed(this, EXPIRY_MILLIS);
            }
        }
    };

    private BeaconTicketInspection() {
    }

    public static synchronized BeaconTicketInspection getInstance() {
        if (sInstance == null) {
            sInstance = new BeaconTicketInspection();
        }
        return sInstance;
    }

    /**
     * Adds a listener; the first one starts the scan if Bluetooth is on and allowed. A later one
     * hears the current inspection right away.
     */
    public void addTicketInspectionListener(Context context, BeaconTicketInspectionListener listener) {
        boolean added = mListeners.add(listener);
        if (mListeners.size() == 1) {
            startScan(context);
        } else if (added && mCurrent != null) {
            listener.onTicketInspectionInProgress(mCurrent);
        }
    }

    /**
     * Removes a listener; the scan stops with the last one.
     */
    public void removeTicketInspectionListener(Context context, BeaconTicketInspectionListener listener) {
        mListeners.remove(listener);
        if (mListeners.isEmpty() && mScanning && hasScanPermission(context)) {
            mScanner.stopScan(mScanCallback);
            mScanning = false;
            mHandler.removeCallbacks(mExpiry);
            mResults.clear();
            mCurrent = null;
        }
    }

    private void startScan(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
        if (adapter == null || !adapter.isEnabled() || !hasScanPermission(context)) {
            return;
        }
        mScanner = adapter.getBluetoothLeScanner();
        if (mScanner == null) {
            return;
        }
        // Apple manufacturer data: type 0x02, length 0x15, then the 16 uuid bytes.
        byte[] data = new byte[18];
        data[0] = 0x02;
        data[1] = 0x15;
        for (int i = 0; i < 16; i++) {
            data[i + 2] = (byte) Integer.parseInt(BEACON_UUID.substring(i * 2, i * 2 + 2), 16);
        }
        List<ScanFilter> filters = Collections.singletonList(
                new ScanFilter.Builder().setManufacturerData(0x004c, data).build());
        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_POWER).build();
        mScanner.startScan(filters, settings, mScanCallback);
        mScanning = true;
    }

    /**
     * Keeps the newest result per device and reports the nearest one when it changes.
     */
    private void publish(BeaconScanResult result) {
        mResults.put(result.getAddress(), result);
        List<BeaconScanResult> results = new ArrayList<>(mResults.values());
        BeaconScanResult nearest = results.get(0);
        for (BeaconScanResult candidate : results) {
            if (candidate.getDistance() < nearest.getDistance()) {
                nearest = candidate;
            }
        }
        boolean first = mCurrent == null;
        if (first || !mCurrent.equals(nearest)) {
            for (BeaconTicketInspectionListener listener : mListeners) {
                listener.onTicketInspectionInProgress(nearest);
            }
        }
        mCurrent = nearest;
        if (first) {
            mHandler.postDelayed(mExpiry, EXPIRY_MILLIS);
        }
    }

    private static boolean hasScanPermission(Context context) {
        String permission = Build.VERSION.SDK_INT > Build.VERSION_CODES.R
                ? Manifest.permission.BLUETOOTH_SCAN : Manifest.permission.BLUETOOTH_ADMIN;
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
