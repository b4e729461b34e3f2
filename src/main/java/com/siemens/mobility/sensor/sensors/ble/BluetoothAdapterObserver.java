package com.siemens.mobility.sensor.sensors.ble;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

/**
 * Observes state changes of the bluetooth adapter.
 */
public interface BluetoothAdapterObserver {

    /**
     * Returns the current state of the bluetooth adapter.
     *
     * @return one of the states defined in {@link android.bluetooth.BluetoothAdapter}.
     */
    int getCurrentState();

    /**
     * Gets a stream reporting state updates of the bluetooth adapter.
     *
     * @return a stream emitting bluetooth adapter state changes.
     */
    @NonNull
    Observable<Integer> observe();
}
