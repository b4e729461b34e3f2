/*
 * Reports the Bluetooth adapter state in two ways: a one-off read of the default adapter, or a
 * stream of state-change broadcasts received through the stored context. Both paths fall back to
 * Integer.MIN_VALUE when there is no adapter, the state extra is missing, or the action is not the
 * expected one.
 */
package com.siemens.mobility.sensor.sensors.ble;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.IntentFilter;

import androidx.annotation.NonNull;

import com.siemens.mobility.common.logging.Logger;
import com.siemens.mobility.common.rx.RxBroadcastReceiver;

import io.reactivex.Observable;

import java.util.Objects;

/**
 * See {@link BluetoothAdapterObserver}.
 */
public class BluetoothAdapterObserverImpl implements BluetoothAdapterObserver {

    private Context context;
    private final Logger logger;

    public BluetoothAdapterObserverImpl(@NonNull Context theContext, @NonNull Logger theLogger) {
        Objects.requireNonNull(theContext);
        this.context = theContext;
        this.logger = theLogger;
    }

    @Override
    public int getCurrentState() {
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        // A device without Bluetooth has no default adapter, so this returns the fallback value
        // instead of dereferencing null.
        if (defaultAdapter == null) {
            return Integer.MIN_VALUE;
        }
        return defaultAdapter.getState();
    }

    @NonNull
    @Override
    public Observable<Integer> observe() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // share lets several subscribers use one receiver registration while any of them is
        // subscribed.
        return RxBroadcastReceiver.create(context, logger, filter).share().map(intent -> {
            if (intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                return intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Integer.MIN_VALUE);
            }
            return Integer.MIN_VALUE;
        });
    }

}
