/*
 * Contract for a clock corrected from the network: two Completables that synchronize it, and
 * getters returning a NetworkDate for now or for a given elapsed-realtime reading.
 */
package com.siemens.mobility.common.time;

import androidx.annotation.NonNull;

import io.reactivex.Completable;

public interface NetworkClock {
    @NonNull
    Completable ensureIsSynchronized();

    @NonNull
    Completable synchronize();

    @NonNull
    NetworkDate getNetworkDate();

    @NonNull
    NetworkDate getNetworkDateForElapsedRealTime(long elapsedRealTime);
}
